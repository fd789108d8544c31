package ej.easyjoy.server

/**
 * 描述：设备信息
 */
data class DeviceInfo (
    var userIdentify : String? = "",
    var deviceIdentify : String? = "",
    var packageKey : String? = "",
    var androidId : String? = "",//Android ID
    var imei : String? = "",//IMEI第一组号码
    var appPackage : String? = "",//App包名
    var oaid : String? = "",//oaid唯一设备标识符
    var gaid : String? = "",//Google advertising ID
    var phoneName : String? = "",//手机名
    var version : String? = "",
    var channelId: String? = "",
    var imsi : String? = "",//移动用户标识码
    var phoneBrand : String? = "",//品牌
    var phoneModel : String? = "",//设备型号
    var mainBoardName : String? = "",//主板名
    var hardwarePlatform : String? = "",//硬件平台(CPU)
    var cpuFrame : String? = "",//CPU架构(位数)
    var cpuCoreNum : String? = "",//CPU核心数(个数)
    var cpuMaxFreq : String? = "",//CPU最大频率(HZ)
    var cpuMinFreq : String? = "",//CPU最小频率(HZ)
    var androidVersion : String? = "",//android版本
    var sdkVersion : String? = "",//软件开发工具包
    var resolvingPower : String? = "",//分辨率(px)
    var memory : String? = "",//运行内存(G)
    var insideStorage : String? = "",//机身(手机)存储(G)
    var screenPixelDensity : String? = "",//屏幕像素密度
    var screenDensity : String? = "",//屏幕密度
    var frontCameraPixel : String? = "",//前相机像素(像素)
    var postCameraPixel : String? = "",//后相机像素
    var batteryCapacity : String? = "",//电池容量(mAh)
    var batteryTech : String? = "",//电池技术
    var nfc : String? = "",//是否支持NFC
    var mac : String? = "",//Mac地址
    var location : String? = "",//地址
    var firstUseApp : String? = "",
    var isBlacklist : String? = "",
    var event : String? = ""
)
