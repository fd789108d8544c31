/*
 * Turns account-centre taps into edit flows. Each public method builds input views with
 * DialogInputs and shows them through kit's confirm or option dialogs. Its confirm action calls
 * the session repository's account, social or deletion API, then asks the page to reload. Flows
 * that touch identity get a verification code from page.verifier, either up front through proof()
 * or around the call through runWithProof, and reset its token when the server reports a
 * verification error. Option and picker edits go through save, which launches on the page scope,
 * toggles the busy state and shows any failure.
 */
package com.velteria.nm.account.ui

import android.app.DatePickerDialog
import android.text.InputType
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import account.mfa.AvatarController
import account.mfa.ConnectorBinder
import account.mfa.ConnectorRow
import account.mfa.DialogInputs
import account.mfa.ContactFormatter
import auth.AccountLauncher
import auth.AuthSdk
import account.Account
import account.NmAccountApi
import account.NmAccountCenterApi
import account.NmCodeHandle
import account.VerificationType
import account.RequestException
import account.sessionRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CancellationException

/** 账号中心的用户操作。 */
internal class AcActions(
  private val page: NmAccountCenterActivity
) {

  /**
   * Read from the page on every access, so after page.reload() it reflects whatever the page now
   * holds; it may be null.
   */
  private val account: Account?
    get() = page.account

  /**
   * Resolved from AuthSdk on each access rather than cached; every API call below goes through
   * this getter.
   */
  private val api: NmAccountCenterApi
    get() = AuthSdk.sessionRepository

  private val kit get() = page.kit

  /** 编辑昵称。 */
  fun nickname() {
    run {
      val edit =
        DialogInputs.createTextInput(
          kit,
          kit.getFormattedString(R.string.Z0),
          InputType.TYPE_CLASS_TEXT
        ).apply { setText(page.account?.name) }
      kit.showConfirmDialogWithDefaults(
        title = kit.getFormattedString(R.string.a1),
        content = listOf(edit),
        action =
          action@{
            // Leading and trailing spaces are trimmed; a blank name returns false and nothing is
            // sent.
            val n = edit.text.toString().trim()
            if (n.isEmpty()) {
              return@action false
            }
            api.account.updateName(n)
            page.reload()
            true
          }
      )
    }
  }

  /** 编辑用户名；先完成验证码验证。 */
  fun username(): Job =
    page.scope.launch {
      // If no verification proof is obtained, the coroutine ends before any dialog is shown; the
      // code is captured once here and reused for the update.
      val identityVerificationCode = page.verifier.proof() ?: return@launch
      val edit =
        DialogInputs.createTextInput(
          kit,
          kit.getFormattedString(R.string.C1),
          InputType.TYPE_CLASS_TEXT
        ).apply { setText(page.account?.username) }
      kit.showConfirmDialogWithDefaults(
        title = kit.getFormattedString(R.string.E1),
        content = listOf(edit),
        message = kit.getFormattedString(R.string.D1),
        action =
          action@{
            val n = edit.text.toString().trim()
            // An empty entry, or one equal to the current username, returns true without calling
            // the API, so it is treated as nothing to change.
            if (n.isEmpty()) {
              return@action true
            }
            if (n == page.account?.username) {
              return@action true
            }
            // Only names passing NmAccountApi.isValidIdentifier are sent; any other name shows a
            // message and returns false.
            if (!NmAccountApi.isValidIdentifier(n)) {
              kit.showMessageResource(R.string.v0)
              return@action false
            }
            try {
              api.account.updateUsername(n, identityVerificationCode)
            } catch (e: RequestException) {
              // On a verification error the verifier's token is reset before the exception is
              // rethrown, so the failure still propagates out of the action.
              if (e.isVerificationError) {
                page.verifier.resetToken()
              }
              throw e
            }
            kit.showMessageResource(R.string.q1)
            page.reload()
            true
          }
      )
    }

  /** 修改密码。已有密码或登录方式时先做验证码验证，两次输入一致后执行更新。 */
  fun password(): Job =
    page.scope.launch {
      val a = page.account ?: return@launch
      // Proof is skipped only when the account has no password and getAuthMethods() is empty,
      // which gives a null code; in every other case a missing proof ends the flow.
      val skipCode = !a.hasPassword && a.getAuthMethods().isEmpty()
      val identityVerificationCode =
        if (skipCode) {
          null
        } else {
          page.verifier.proof() ?: return@launch
        }
      val nw =
        DialogInputs.createTextInput(
          kit,
          kit.getFormattedString(R.string.d1),
          InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        )
      val again =
        DialogInputs.createTextInput(
          kit,
          kit.getFormattedString(R.string.L),
          InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        )
      // The title differs for setting a first password and for changing an existing one.
      val key =
        if (a.hasPassword) {
          R.string.i1
        } else {
          R.string.m1
        }
      kit.showConfirmDialogWithDefaults(
        title = kit.getFormattedString(key),
        content = listOf(nw, again),
        action =
          action@{
            // Unlike names, passwords are not trimmed, so spaces count, and both fields must match
            // exactly.
            val new = nw.text.toString()
            if (new.isEmpty()) {
              return@action false
            }
            if (new != again.text.toString()) {
              kit.showMessageResource(R.string.k1)
              return@action false
            }
            // identityVerificationCode is null here only in the skip case above.
            api.account.changePassword(new, identityVerificationCode)
            kit.showMessageResource(R.string.q1)
            page.reload()
            true
          }
      )
    }

  /** 性别单选，即选即存。选项值 male/female/空。 */
  fun gender() {
    // values and labels are parallel lists, so index i pairs a stored value with its label.
    val values = listOf("male", "female", "")
    val labels = listOf(R.string.G0, R.string.y0, R.string.A1)
    val current = page.account?.gender
    // Preselection examples: a null gender gives -1, so nothing is checked; "female" gives 1; ""
    // selects the third option; a value not in the list also gives -1 through indexOf.
    val idx = if (page.account?.gender != null) values.indexOf(current ?: "") else -1
    val options: List<Pair<String, () -> Unit>> =
      values.indices.map { i ->
        kit.getFormattedString(labels[i]) to
          {
            // Each option saves as soon as it is picked, through save, which reloads the page
            // afterwards.
            save { api.account.updateProfile(gender = values[i]) }
          }
      }
    kit.showOptionsDialogWithDefaults(
      kit.getFormattedString(R.string.acctcentre_gender),
      options,
      idx
    )
  }

  /** 打开安全页；打不开时提示。 */
  fun checkSecurity() {
    // AccountLauncher.openPage returns false when the page cannot be opened; showMfaSettings uses
    // the same message resource.
    if (!AccountLauncher.openPage(page, "security")) {
      kit.showMessageResource(R.string.m)
    }
  }

  /** 打开二次验证设置页（账号网页的 mfa 页）；打不开时提示。 */
  fun showMfaSettings() {
    if (!AccountLauncher.openPage(page, "mfa")) {
      kit.showMessageResource(R.string.m)
    }
  }

  /** 绑定或更换邮箱/手机号：先验证身份，再向新地址发送验证码并确认。 */
  fun identifier(type: VerificationType): Job =
    page.scope.launch {
      val identityVerificationCode = page.verifier.proof() ?: return@launch
      val isPhone = type == VerificationType.PHONE
      val existing =
        if (isPhone) {
          page.account?.primaryPhone
        } else {
          page.account?.primaryEmail
        }
      // The title depends on the type and on whether a primary value exists, giving four cases:
      // phone without one, phone with one, email with one, email without one.
      val key =
        when {
          isPhone && existing.isNullOrEmpty() -> R.string.i
          isPhone -> R.string.u
          !existing.isNullOrEmpty() -> R.string.t
          else -> R.string.h
        }
      // selectedCountry is a function, read when a code is requested, so the country chosen at
      // that moment is used.
      val (countryView, selectedCountry) = kit.createCountryCodeView()
      val edit =
        DialogInputs.createTextInput(
          kit,
          kit.getFormattedString(
            if (isPhone) {
              R.string.e1
            } else {
              R.string.c1
            }
          ),
          if (isPhone) {
            InputType.TYPE_CLASS_PHONE
          } else {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
          }
        )
      // Set only after a code is sent; the confirm action refuses to proceed while it is null, and
      // sending again replaces it.
      var handle: NmCodeHandle? = null

      // 校验输入；手机号需本地号码与加上区号后的号码都有效，返回带区号的号码。
      fun normalized(): String? {
        val v = edit.text.toString().trim()
        if (isPhone) {
          // The dialing code and the trimmed digits are joined with no separator, e.g. "+1" and
          // "2025550100" give "+12025550100". Both the local part and the full number must pass
          // isValidPhone.
          val full = selectedCountry().dialingCode + v
          if (ContactFormatter.isValidPhone(v) && ContactFormatter.isValidPhone(full)) {
            return full
          }
        } else if (ContactFormatter.isValidEmail(v)) {
          return v
        }
        return null
      }

      val (codeRow, codeInput) =
        DialogInputs.createLinkedInput(kit) {
          // Runs when a code is requested. Invalid input shows a type-specific message and returns
          // false; otherwise the code is sent to the normalized value with the identity proof
          // attached.
          val v = normalized()
          if (v == null) {
            kit.showMessageResource(
              if (isPhone) {
                R.string.E0
              } else {
                R.string.D0
              }
            )
            return@createLinkedInput false
          }
          handle = api.account.sendCode(type, v, false, identityVerificationCode)
          true
        }
      // For phones the country selector and the field share one horizontal row, and the field
      // takes the remaining width through width 0 and weight 1.
      val input =
        if (isPhone) {
          LinearLayout(page).also {
            it.addView(
              countryView,
              LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
              ).also { lp -> lp.rightMargin = kit.dp(8) }
            )
            it.addView(edit, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
          }
        } else {
          edit
        }
      kit.showConfirmDialogWithDefaults(title = kit.getFormattedString(key), content = listOf(input, codeRow)) {
        // The local copy keeps the smart cast. Confirming before any code was sent shows a message
        // and returns false.
        val h = handle
        if (h == null) {
          kit.showMessageResource(R.string.b1)
          return@showConfirmDialogWithDefaults false
        }
        if (codeInput.text.isBlank()) {
          return@showConfirmDialogWithDefaults false
        }
        // The typed code is first exchanged for a token, and the change then uses h.target from
        // the handle rather than re-reading the input field.
        val token = api.account.verifyCode(h, codeInput.text.toString())
        try {
          if (isPhone) {
            api.account.changePrimaryPhone(h.target, identityVerificationCode, token)
          } else {
            api.account.changePrimaryEmail(h.target, identityVerificationCode, token)
          }
        } catch (e: RequestException) {
          // Same handling as for usernames: reset the verifier's token, then rethrow.
          if (e.isVerificationError) {
            page.verifier.resetToken()
          }
          throw e
        }
        kit.showMessageResource(R.string.q1)
        page.reload()
        true
      }
    }

  /** 切换社交身份。已绑定则询问解绑；未绑定先验证身份，再走原生或网页绑定。 */
  fun social(row: ConnectorRow) {
    val name = row.connector.localizedName(page.locale())
    if (row.isLinked) {
      kit.showConfirmDialogWithDefaults(
        title = kit.getFormattedString(R.string.z1),
        content =
          listOf(
            kit.createTextView(
              kit.getFormattedString(R.string.y1, name),
              15f,
              kit.style.iconColor
            )
          ),
        confirmText = kit.getFormattedString(R.string.x1),
        isDangerous = true
      ) {
        // A linked row without an identity id returns true with no API call.
        val id = row.identityId ?: return@showConfirmDialogWithDefaults true
        // runWithProof yields null when no proof is obtained. The unbind takes the native path
        // when ConnectorBinder maps the id to a provider; otherwise it deletes the identity by id.
        val done =
          page.verifier.runWithProof { code ->
            val variants = ConnectorBinder.nativeProviderFor(id)
            if (variants != null) {
              api.social.unbindNative(variants, code)
            } else {
              api.social.deleteIdentity(id, code)
            }
          }
        if (done == null) {
          return@showConfirmDialogWithDefaults false
        }
        page.reload()
        true
      }
    } else {
      // Binding runs inside save, so the busy state, error display and reload are handled there.
      save {
        page.verifier.runWithProof { code ->
          when (val d = row.nativeProvider) {
            null -> {
              // Web binding fallback.
              val session = api.social.startWebBind(row.connector.id)
              // A null result from the web step returns from the lambda without completing the
              // bind, but save still reloads.
              val result = page.socialStepUpBridge(session.authorizationUri) ?: return@runWithProof
              api.social.completeWebBind(session, result, code)
            }
            else -> {
              // The native path likewise stops early when authorization yields null.
              val params =
                NmAccount.host.authorizeNative(page, d)
                  ?: return@runWithProof
              api.social.bindNative(params, code)
            }
          }
        }
      }
    }
  }

  /** 变更头像入口。 */
  fun changeAvatar() {
    // save is passed as the callback, so avatar changes get the same busy, error and reload
    // handling.
    AvatarController(page, ::save).showAvatarOptions()
  }

  /** 生日选择器（系统 DatePickerDialog，选后即存）。 */
  fun birthday() {
    val cal = Calendar.getInstance()
    // Expects year, month and day separated by '-'. Non-integer parts are dropped, so only three
    // numeric parts count. For example, "1999-07-15" gives 1999, 6, 15 once the month is shifted
    // to Calendar's 0-based form. A value like "1999-07" or a null birthdate falls back to the
    // current year minus 20, on January 1.
    val parts = account?.birthdate?.split('-')?.mapNotNull { it.toIntOrNull() }
    val (y, m, d) =
      if (parts != null && parts.size == 3) {
        Triple(parts[0], parts[1] - 1, parts[2])
      } else {
        Triple(cal.get(Calendar.YEAR) - DEFAULT_BIRTHDAY_AGE, DEFAULT_BIRTHDAY_MONTH, DEFAULT_BIRTHDAY_DAY)
      }
    // 深色跟随宿主：用 DeviceDefault Dialog 主题。
    val pickerTheme =
      if (kit.style.dark) {
        android.R.style.Theme_DeviceDefault_Dialog
      } else {
        android.R.style.Theme_DeviceDefault_Light_Dialog
      }
    // The picker reports a 0-based month, so one is added back and the date is zero-padded, e.g.
    // 1999, 6, 15 becomes "1999-07-15"; Locale.US keeps the digits ASCII.
    val picker =
      DatePickerDialog(page, pickerTheme, { _, yy, mm, dd ->
          save { api.account.updateProfile(birthdate = String.format(Locale.US, "%04d-%02d-%02d", yy, mm + 1, dd)) }
        }, y, m, d)
    // Dates after the current moment cannot be picked.
    picker.datePicker.maxDate = System.currentTimeMillis()
    picker.show()
  }

  /** 申请注销：填写原因并验证身份；已在注销中则转到取消。 */
  fun delete() {
    val d = page.deletionRequest
    // An active request never opens the request form. It opens cancellation only when the request
    // is cancellable; otherwise the call does nothing.
    if (d?.isActive == true) {
      // 已在注销中：可取消时弹出取消确认。
      if (page.deletionRequest?.isCancellable == true) cancelDeletion()
      return
    }
    val input =
      DialogInputs.createTextInput(
        kit,
        kit.getFormattedString(R.string.R),
        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
      ).apply {
        minLines = 2
        gravity = Gravity.TOP
        background =
          kit.createRoundedDrawable(kit.style.surfaceColor, 16, kit.style.strokeColor)
      }
    val warn =
      kit.createTextView(kit.getFormattedString(R.string.Q), 15f, kit.style.iconColor)
        .apply { setLineSpacing(0f, 1.2f) }
    kit.showConfirmDialogWithDefaults(
      title = kit.getFormattedString(R.string.S),
      content = listOf(warn, input),
      confirmText = kit.getFormattedString(R.string.P),
      isDangerous = true,
      action = {
        val r =
          page.verifier.runWithProof { code ->
            api.deletion.request(input.text.toString().trim(), code)
          }
        if (r == null) {
          // A null result means no proof was obtained and no request was sent. The trimmed reason
          // is sent as typed, even when empty.
          return@showConfirmDialogWithDefaults false
        }
        kit.showMessageResource(R.string.Y)
        page.reload()
        true
      }
    )
  }

  /** 取消注销：弹确认对话。 */
  fun cancelDeletion() {
    kit.showConfirmDialogWithDefaults(
      title = kit.getFormattedString(R.string.U),
      content = listOf(
        kit.createTextView(kit.getFormattedString(R.string.V), 15f, kit.style.iconColor)
      ),
      action =
        suspend {
          // Cancelling needs no verification proof, unlike requesting.
          api.deletion.cancel()
          kit.showMessageResource(R.string.W)
          page.reload()
          true
        }
    )
  }

  private companion object {
    /** 默认生日年龄：无既有生日时假定用户约 20 岁。 */
    const val DEFAULT_BIRTHDAY_AGE = 20

    /** 默认生日月：Calendar 的 0 起。 */
    const val DEFAULT_BIRTHDAY_MONTH = 0

    /** 默认生日日。 */
    const val DEFAULT_BIRTHDAY_DAY = 1

  }

  /** 执行保存操作并刷新；期间置忙，失败时提示错误。 */
  internal fun save(block: suspend () -> Unit): Job =
    page.scope.launch {
      // Busy is set before the block and cleared in finally, so it resets on success, failure and
      // cancellation alike.
      page.setBusy(true)
      try {
        block()
        // The reload runs only when the block completes without throwing.
        page.reload()
      } catch (e: CancellationException) {
        // Cancellation is rethrown so a cancelled scope is not reported as an error; any other
        // exception is shown through kit.showError and not rethrown.
        throw e
      } catch (e: Exception) {
        kit.showError(e)
      } finally {
        page.setBusy(false)
      }
    }
}
