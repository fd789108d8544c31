package ej.easyjoy.vo

import androidx.recyclerview.widget.DiffUtil
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose

/**
 * goodsTypeId:	充值商品分类id
 * searchValue:	搜索值
 * createTime:	创建时间
 * updateBy:	更新者
 * updateTime:	更新时间
 * remark:	备注
 * isDelete:	逻辑删除字段
 * id:	主键id
 * userId:	用户id
 * goodsTypeIcon:	分类图标
 * goodsTypeIntroduction:	分类介绍
 * deviceId:	设备id
 * productId:	商品id
 * productName:	商品名称
 * goodsTypeName:	分类名
 * bindType:	绑定类型
 * status:	状态
 * effictStartTime:	有效开始时间
 * effictEndTime:	有效结束时间
 */

@Entity(tableName = "user_goods")
data class UserGoods(
    var goodsTypeId: Int?,
    var searchValue: String?,
    var createBy: String?,
    var createTime: String?,
    var updateBy: String?,
    var updateTime: String?,
    var remark: String?,
    var isDelete: Int?,
    @PrimaryKey
    var id: Int,
    @field:Expose
    var userId: String?,
    @field:Expose
    var token: String?,
    var goodsTypeIcon: String?,
    var goodsTypeIntroduction: String?,
    var deviceId: String?,
    var productId: Int?,
    var productName: String?,
    var goodsTypeName: String?,
    var bindType: String?,
    var status: Int?,
    var effictStartTime: String?,
    var effictEndTime: String?
) {
    companion object {
        var DIFFCALLBACK: DiffUtil.ItemCallback<UserGoods> = object : DiffUtil.ItemCallback<UserGoods>() {
            override fun areItemsTheSame(oldItem: UserGoods, newItem: UserGoods): Boolean {
                // Rows are matched by the primary key id alone, so a record whose other fields
                // change counts as the same item updated rather than removed and re-added.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: UserGoods, newItem: UserGoods): Boolean {
                // Data-class equality compares every constructor field, token and userId included,
                // so any difference triggers a rebind.
                return oldItem == newItem
            }
        }
    }
}
