package ej.easyjoy.elements

//id
//enName    英文/其他昵称
//cnName    中文全称
//cnName_1    中文名
//enName_1    英文名
//weight    相对原子质量
//neutron_num     中子数
//electronic    电子排布
//valence    化合价
//periodic     分周期
//zoning    分区
//family    分族
//species    分类
//melting    熔点
//boiling    沸点
//density    密度
//status    常温下相态状态
//situation    元素状况
//explain    元素解释
//find_date    发现年代
//discoverer    发现者
//tips
//bg_color    颜色
//cnName_color    名字元素色字体颜色
data class Element(var id: String, var enName: String, var cnName: String, var cnName_1: String,
    var enName_1: String, var weight: String, var neutron_num: String, var electronic: String,
    var valence: String, var periodic: String, var zoning: String, var family: String,
    var species: String, var melting: String, var boiling: String, var density: String,
    var status: String, var situation: String, var explain: String, var find_date: String,
    var discoverer: String, var tips: String, var bg_color: String, var cnName_color: String)
