/*
 * Drawer panel that shows the user header (avatar, name, account), two tip badges and a list of
 * modules from MainModuleManager. The host hands in listeners through setOnDismissListener and
 * setOnItemClickListener. Taps on the root dismiss the drawer, taps on the header open
 * UserSettingsActivity, and module taps go to the item listener. The theme is read when the view
 * is created and can be changed later with notifyThemeByDark. The update methods write to binding
 * directly, so they need the view to have been created first.
 */
package ej.easyjoy.cal.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

import ej.easyjoy.cal.activity.MainActivity
import ej.easyjoy.cal.activity.BaseActivity
import ej.easyjoy.cal.activity.DrawerModuleAdapter
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.MainModuleManager
import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.cal.model.Module
import ej.easyjoy.user.UserSettingsActivity
import ej.easyjoy.account.LocalAccountStore
import ej.easyjoy.vo.User
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentDrawerModuleBinding

class DrawerModuleFragment : Fragment() {

    private var drawerModuleAdapter: DrawerModuleAdapter? = null
    /**
     * Set by setDark, but onViewCreated replaces it with the activity's or the stored value, so an
     * earlier setDark call does not survive view creation.
     */
    private var isDark = false
    lateinit var binding: FragmentDrawerModuleBinding
    private var onDismissListener: OnDismissListener? = null
    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Styles the content panel background and both header text views. It needs binding to be
     * initialized.
     */
    private fun applyTheme(dark: Boolean) {
        binding.contentGroup.setBackgroundResource(if (dark) R.color.main_bg_color_dark else R.color.white)
        val color = ContextCompat.getColor(
            requireContext(),
            if (dark) R.color.setting_dark_text_color else R.color.main_text_light_color
        )
        binding.userNameView.setTextColor(color)
        binding.userIdView.setTextColor(color)
    }

    /**
     * The adapter is themed whenever it exists, but the views only once binding is initialized.
     * isDark is not updated here, so a call made before the view exists changes nothing that
     * onViewCreated later uses.
     */
    fun notifyThemeByDark(dark: Boolean) {
        drawerModuleAdapter?.setDark(dark)
        if (::binding.isInitialized) {
            applyTheme(dark)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDrawerModuleBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Sets the root to ViewUtils.getMaxWidth and the content group to half of it with integer
     * division. For example, a maximum of 1081 gives 540.
     */
    override fun onStart() {
        super.onStart()
        val layoutParams = binding.rootView.layoutParams
        layoutParams.width = ViewUtils.getMaxWidth(requireContext())
        binding.rootView.layoutParams = layoutParams

        val layoutParams1 = binding.contentGroup.layoutParams
        layoutParams1.width = ViewUtils.getMaxWidth(requireContext()) / 2
        binding.contentGroup.layoutParams = layoutParams1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding: FragmentDrawerModuleBinding = binding
        val baseActivity = requireActivity() as? BaseActivity
        // If the host is not a BaseActivity, the safe cast yields null and the stored
        // "user_dark_model" preference decides instead, where 1 means dark and any other value
        // means light.
        isDark = baseActivity?.isDark() ?: (DataShare.getValue("user_dark_model") == 1)
        applyTheme(isDark)
        binding.rootView.setOnClickListener {
            onDismissListener?.onDismiss()
        }
        // The header tap dismisses the drawer, hides the tip badges here and in MainActivity, then
        // opens UserSettingsActivity with the activity's appUpdateTips flag. The casts throw
        // ClassCastException if the host is not a MainActivity.
        binding.leftTitleView.setOnClickListener {
            onDismissListener?.onDismiss()
            (requireActivity() as MainActivity).hideUserSettingsTips()
            updateSubscribeTipsView(false)
            updateAppUpdateTipsView(false)
            val intent = Intent(requireActivity(), UserSettingsActivity::class.java)
            intent.putExtra("show_app_update_tips", (requireActivity() as MainActivity).appUpdateTips)
            requireActivity().startActivity(intent)
        }
        // The adapter is created only here, so a notifyThemeByDark call made earlier reaches
        // neither the adapter nor the views.
        drawerModuleAdapter = DrawerModuleAdapter()
        drawerModuleAdapter?.apply {
            setDark(this@DrawerModuleFragment.isDark)
            setOnItemClickListener(
                object : DrawerModuleAdapter.OnItemOnclickListener {
                    override fun itemClick(module: Module) {
                        this@DrawerModuleFragment.onItemClickListener?.onClick(module)
                    }
                }
            )
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = drawerModuleAdapter
        // The modules are assigned after the adapter is attached, and MainModuleManager chooses
        // them for this context.
        drawerModuleAdapter!!.modules = MainModuleManager.instance.getModulesForDrawer(requireContext())
    }

    /**
     * Only stores the flag and does not restyle anything. Use notifyThemeByDark to change the look
     * once the view is shown.
     */
    fun setDark(b: Boolean) {
        isDark = b
    }

    fun setOnDismissListener(onDismissListener: OnDismissListener) {
        this.onDismissListener = onDismissListener
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    fun updateAppUpdateTipsView(b: Boolean) {
        if (b) {
            binding.leftAppUpdateTipsView.visibility = View.VISIBLE
        } else {
            binding.leftAppUpdateTipsView.visibility = View.GONE
        }
    }

    fun updateSubscribeTipsView(show: Boolean) {
        if (show) {
            binding.leftUserSubscribeEndTipsView.visibility = View.VISIBLE
        } else {
            binding.leftUserSubscribeEndTipsView.visibility = View.GONE
        }
    }

    fun updateTitleView(user: User?) {
        // TextUtils.isEmpty treats null as empty, so user is non-null inside this branch. Both
        // branches round the image with CircleCrop.
        if (!TextUtils.isEmpty(user?.headImg)) {
            Glide.with(this)
                .load(user!!.headImg)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .apply(RequestOptions().placeholder(R.drawable.main_top_user_icon))
                .into(binding.leftTitleLeftIconView)
        } else {
            Glide.with(this)
                .load(R.drawable.main_top_user_icon)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.leftTitleLeftIconView)
        }
        // A null user gets the sign-in prompts. An empty nickname or account gets a prompt to set
        // it. A non-empty account is shown masked by LocalAccountStore.maskPhone.
        if (user != null) {
            if (TextUtils.isEmpty(user.nickname)) {
                binding.userNameView.text = "设置昵称>"
            } else {
                binding.userNameView.text = user.nickname
            }
            if (TextUtils.isEmpty(user.account)) {
                binding.userIdView.text = "设置账号>"
            } else {
                binding.userIdView.text = "账号:" + LocalAccountStore.maskPhone(user.account)
            }
        } else {
            binding.userNameView.text = "登录/注册"
            binding.userIdView.text = "登录后获取更多精彩内容"
        }
    }

    /**
     * Only the background behind the avatar changes. The image itself is set by updateTitleView.
     */
    fun updateVipTipsView(isVip: Boolean) {
        if (isVip) {
            binding.leftTitleLeftIconView.setBackgroundResource(R.drawable.vip_head_backgroud_drawable_1)
        } else {
            binding.leftTitleLeftIconView.setBackgroundResource(R.drawable.vip_enable_head_backgroud_drawable_1)
        }
    }

    /**
     * Called when the root view or the header is tapped, and the owner decides how to close the
     * drawer.
     */
    interface OnDismissListener {
        fun onDismiss()
    }

    /**
     * Receives the Module from the adapter's item click, unchanged.
     */
    interface OnItemClickListener {
        fun onClick(module: Module)
    }
}
