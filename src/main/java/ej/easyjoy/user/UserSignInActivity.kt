package ej.easyjoy.user

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import ej.easyjoy.cal.constant.DataShare
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserSignInActivity: AppCompatActivity() {


    /**
     * Fetches the result off the main thread, then handles the UI on Main. isAgain is true only
     * when this call comes from confirming the force dialog.
     */
    private suspend fun runSignInGen(genToken: String, isForce: Int, isAgain: Boolean) {
        val genAuthResult = getGenThirdSignInResult(genToken, isForce)
        Log.e("fllflflfflfl", "genAuthResult=$genAuthResult")
        val uToken = genAuthResult?.result?.token
        if(!TextUtils.isEmpty(uToken)) {
            uToken?.let {
                // Runs before switching to Main, and only when a non-empty token came back.
                checkUserFormWeb(it)
            }
        }
        withContext(Dispatchers.Main) {
            // Dismissed before any branch, so the wait dialog closes whatever the outcome.
            dismissWaitDialog()
            if (genAuthResult != null) {
                // Code 1001 asks for a forced sign-in. The dialog cannot be cancelled, and
                // confirming retries with isForce=1 and isAgain=true.
                if(genAuthResult.code == 1001) {
                    val forceSignInDialogFragment = ForceSignInDialogFragment()
                    forceSignInDialogFragment.isCancelable = false
                    forceSignInDialogFragment.setOnConfirmListener {
                        toSignInGen(genToken, 1, true)
                    }
                    forceSignInDialogFragment.show(supportFragmentManager, "force_sign_in")
                } else  if(!TextUtils.isEmpty(genAuthResult.result?.token)) {
                    DataShare.putValue("cal_user_token_key", genAuthResult.result?.token)
                    setResult(2)
                    finish()
                } else {
                    // A forced retry that still gives no token falls back to genLogin(false, 1)
                    // instead of showing the message.
                    if (isAgain) {
                        genLogin(false, 1);
                    } else {
                        Toast.makeText(this@UserSignInActivity, genAuthResult.message, Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                Toast.makeText(this@UserSignInActivity, "登录失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private suspend fun runSignInQQ(info: Any?, isForce: Int) {
        val thirdSignInStatResult = getQQThirdSignInStateResult(info, isForce)
        withContext(Dispatchers.Main) {
            dismissWaitDialog()
            if (thirdSignInStatResult != null) {
                // Same 1001 flow as above, but the retry passes only isForce=1.
                if(thirdSignInStatResult.code == 1001) {
                    val forceSignInDialogFragment = ForceSignInDialogFragment()
                    forceSignInDialogFragment.isCancelable = false
                    forceSignInDialogFragment.setOnConfirmListener {
                        toSignInQQ(info, 1)
                    }
                    forceSignInDialogFragment.show(supportFragmentManager, "force_sign_in")
                } else if (thirdSignInStatResult.result != null) {
                    val token = thirdSignInStatResult.result?.token
                    val isBindAccount = thirdSignInStatResult.result!!.bindAccount
                    //还没绑定账号
                    if(TextUtils.isEmpty(token) && !isBindAccount) {
                        val intent = Intent(this@UserSignInActivity, ThirdAccountBindActivity::class.java)
                        intent.putExtra("third_sign_in_info_key", thirdSignInStatResult.result)
                        startActivityForResult(intent, 1)
                    } else {
                        DataShare.putValue("cal_user_token_key", thirdSignInStatResult.result?.token)
                        setResult(2)
                        finish()
                    }
                }
            } else {
                Toast.makeText(this@UserSignInActivity, "QQ登录失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
