/*
 * Shows the VIP subscription screen: purchasable VIP goods from the payment catalog, plus the
 * goods the user already owns, which are observed through UserViewModel using the stored token.
 * onCreate inflates the binding, applies dark or light colors and wires the buttons. It then
 * builds both adapters and their recycler views before starting the catalog load and the two
 * LiveData observations. A failed catalog load while signed out replaces this screen with sign-in.
 */
package ej.easyjoy.user

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import ej.easyjoy.account.AccountManager
import ej.easyjoy.account.CatalogGoods
import ej.easyjoy.account.SignIn
import ej.easyjoy.cal.activity.BaseActivity
import ej.easyjoy.cal.activity.PrivacyActivity
import ej.easyjoy.cal.constant.DarkUtils
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.vo.Goods
import ej.easyjoy.vo.User
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.ActivityUserVipBinding
import account.mfa.ErrorMessageMapper
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.concurrent.CancellationException

class UserVipActivity : BaseActivity() {

    /**
     * Assigned in onCreate; every view access, including updateViewForDark, must come after that.
     */
    lateinit var binding: ActivityUserVipBinding
    private lateinit var userViewModel: UserViewModel
    private var simpleDateFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd")
    private var user: User? = null
    private lateinit var goodsAdapter: GoodsAdapter
    private lateinit var userGoodsAdapter: UserGoodsAdapter2

    /**
     * Runs in lifecycleScope, so the work is cancelled when the activity is destroyed.
     */
    private fun notifyDataAndUpdateView(token: String) {
        lifecycleScope.launch {
            // Sync VIP state first, then load the purchasable VIP goods
            AccountManager.syncVip()
            val data = try {
                CatalogGoods.vipGoods(AccountManager.pay.catalog())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The mapper may return null for an error, in which case no toast is shown.
                ErrorMessageMapper.errorMessage(this@UserVipActivity, e)?.let { message ->
                    Toast.makeText(this@UserVipActivity, message, Toast.LENGTH_SHORT).show()
                }
                // A failure while signed out opens sign-in and closes this screen; return@launch
                // skips the list update below.
                if (!AccountManager.isSignedIn()) {
                    startActivity(SignIn.intent(this@UserVipActivity))
                    finish()
                    return@launch
                }
                // A signed-in failure yields an empty list, which the next line turns into null,
                // clearing the goods list.
                emptyList()
            }
            goodsAdapter.submitList(if (data.isNullOrEmpty()) null else data)
        }
    }


    /**
     * Dark colors apply when the user's dark flag is 1, or when the system flag is 1 and the
     * device is dark; e.g. user_dark_model 0, system_dark_model 1 on a dark device takes the dark
     * branch.
     */
    private fun updateViewForDark() {
        if (DataShare.getValue("user_dark_model") == 1 || (DataShare.getValue(
                "system_dark_model"
            ) == 1 && DarkUtils.getDarkModeStatus(this))
        ) {
            binding.titleGroup.setBackgroundResource(R.color.black)
            binding.titleView.setTextColor(resources.getColor(R.color.white))
            binding.backView.setImageResource(R.drawable.main_back_light_icon)
            binding.payAgreementButton.setTextColor(resources.getColor(R.color.white))
        } else {
            // Theme 1, theme 2 and any other value all set the same white title bar, dark text and
            // dark back icon.
            if (DataShare.getValue("USER_THEME") == 1) {
                binding.titleGroup.setBackgroundResource(R.color.white)
                binding.titleView.setTextColor(resources.getColor(R.color.main_text_light_color))
                binding.backView.setImageResource(R.drawable.main_back_icon)
                binding.payAgreementButton.setTextColor(resources.getColor(R.color.main_text_light_color))
            } else if (DataShare.getValue("USER_THEME") == 2) {
                binding.titleGroup.setBackgroundResource(R.color.white)
                binding.titleView.setTextColor(resources.getColor(R.color.main_text_light_color))
                binding.backView.setImageResource(R.drawable.main_back_icon)
                binding.payAgreementButton.setTextColor(resources.getColor(R.color.main_text_light_color))
            } else {
                binding.titleGroup.setBackgroundResource(R.color.white)
                binding.titleView.setTextColor(resources.getColor(R.color.main_text_light_color))
                binding.backView.setImageResource(R.drawable.main_back_icon)
                binding.payAgreementButton.setTextColor(resources.getColor(R.color.main_text_light_color))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this activity, so it survives configuration changes.
        userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        val token = DataShare.getString("cal_user_token_key", "")
        binding = ActivityUserVipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        updateViewForDark()
        binding.backView.setOnClickListener { finish() }
        binding.payAgreementButton.setOnClickListener {
            val intent = Intent(this, PrivacyActivity::class.java)
            intent.putExtra("title", "订阅服务协议")
            intent.putExtra("url", "https://www.vendor.example/subscription-agreement/")
            startActivity(intent)
        }
        goodsAdapter = GoodsAdapter()
        userGoodsAdapter = UserGoodsAdapter2()
        goodsAdapter.setOnBuyClickListener(object : GoodsAdapter.OnBuyClickListener {
            override fun onClick(goods: Goods) {
                // Taps are ignored while signed out; the goods are handed to the dialog before it
                // is shown.
                if (AccountManager.isSignedIn()) {
                    val payDialogFragment = PayDialogFragment().apply { setGoods(goods) }
                    payDialogFragment.show(supportFragmentManager, "pay")
                }
            }
        })
        binding.goodsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.goodsRecyclerView.adapter = goodsAdapter
        binding.userGoodsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.userGoodsRecyclerView.adapter = userGoodsAdapter
        // Called only after goodsAdapter is assigned, because the launched coroutine submits into
        // it.
        notifyDataAndUpdateView(token)
        userViewModel.observeUserByToken(token!!).observe(this) {
            user = it
        }
        userViewModel.observeUserGoodsByToken(token).observe(this) {
            Log.e("jfkfkffkfkfk", "it=$it")
            // A null or empty owned-goods list clears the adapter and hides its recycler view; any
            // items make it visible again.
            if (it == null || it.isEmpty()) {
                userGoodsAdapter.submitList(null)
                binding.userGoodsRecyclerView.visibility = View.GONE
            } else {
                userGoodsAdapter.submitList(it)
                binding.userGoodsRecyclerView.visibility = View.VISIBLE
            }
        }
    }
}
