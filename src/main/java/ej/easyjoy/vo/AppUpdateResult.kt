/*
 * Gson model of the update reply; the nested Version carries the text the dialog shows.
 */
package ej.easyjoy.vo

import com.google.gson.annotations.SerializedName

/**
 * Update check reply shown by user.AppUpdateDialogFragment: the published [version] and how the
 * update is offered. isUpdate() == 0 offers it with update/cancel and "don't ask again"; any
 * other value shows the update button only.
 */
class AppUpdateResult(
    var version: Version,
    @SerializedName("isUpdate") private var update: Int,
) {
    /**
     * Gson fills the private field from the JSON key isUpdate, and this getter exposes it under
     * that name.
     */
    fun isUpdate(): Int = update

    /** [version] is the numeric version code as a string (stored when the user opts out). */
    class Version(
        var version: String?,
        var versionName: String?,
        var publishTime: String?,
        var upgradeContent: String?,
    )
}
