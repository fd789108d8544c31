/*
 * Shows a list of recommended products fetched from a remote service, with an animated wait
 * indicator while loading. onCreate starts a first load on the IO dispatcher. Back on the main
 * thread it creates the adapter, wires the RecyclerView and submits either the fetched products or
 * a built-in list. The refresh button repeats the fetch but resubmits only non-empty results. Both
 * paths share getOurProducts for the blocking network call and the wait-view helpers, and the
 * adapter field exists only after the first load returns.
 */
package ej.easyjoy.user

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import ej.easyjoy.cal.activity.BaseActivity
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.StatusBarUtils
import ej.easyjoy.common.base.Product
import ej.easyjoy.common.base.ProductUtils
import ej.easyjoy.common.base.RecommendDialogAdapter
import ej.easyjoy.server.GlobalInfoManager
import ej.easyjoy.net.NetManager
import ej.easyjoy.vo.OurProduct
import ej.easyjoy.vo.ProductResult
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.ActivityRecommentBinding
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecommentActivity : BaseActivity() {

    lateinit var binding: ActivityRecommentBinding
    /**
     * Stays null until the initial load finishes on the main thread, so a refresh that completes
     * before then hits the safe call and its list is discarded.
     */
    var recommendDialogAdapter : RecommendDialogAdapter?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColor(this, R.color.user_settings_bg_color)
        binding = ActivityRecommentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backView.setOnClickListener {
            finish()
        }
        // Unlike the initial load, an empty or failed refresh leaves the current list untouched
        // instead of falling back to the built-in products.
        binding.refreshView.setOnClickListener {
            showWaitDialog()
            // The network call blocks, so it runs on IO, and the view and adapter work is switched
            // back to Main.
            lifecycleScope.launch (Dispatchers.IO) {
                val products = getOurProducts()
                withContext(Dispatchers.Main){
                    dismissWaitDialog()
                    if (!products.isNullOrEmpty()) {
                        val productList = arrayListOf<Product>()
                        for (product in products) {
                            // Each server entry becomes a Product with the second argument fixed
                            // at 0. Its sort field drives the ordering below, so sorts 3, 7, 5 end
                            // up shown as 7, 5, 3.
                            productList.add(
                                Product(
                                    product.sort,
                                    0,
                                    product.icon,
                                    product.name,
                                    product.introduction,
                                    product.content,
                                    product.packageName
                                )
                            )
                        }
                        // Highest sort value first
                        productList.sortWith { product, product2 ->
                            product2.sort - product.sort
                        }
                        recommendDialogAdapter?.submit(productList)
                    }
                }
            }
        }
        showWaitDialog()
        lifecycleScope.launch (Dispatchers.IO) {
            val products = getOurProducts()
            withContext(Dispatchers.Main){
                dismissWaitDialog()
                // The adapter is created only here, so the RecyclerView has no adapter until this
                // first fetch returns.
                recommendDialogAdapter = RecommendDialogAdapter()
                binding.recyclerView.adapter = recommendDialogAdapter
                recommendDialogAdapter!!.setButtonRes(R.drawable.click_button_bg_1)
                binding.recyclerView.layoutManager = LinearLayoutManager(this@RecommentActivity)
                if (!products.isNullOrEmpty()) {
                    val productList = arrayListOf<Product>()
                    for (product in products) {
                        productList.add(
                            Product(
                                product.sort,
                                0,
                                product.icon,
                                product.name,
                                product.introduction,
                                product.content,
                                product.packageName
                            )
                        )
                    }
                    // Highest sort value first
                    productList.sortWith { product, product2 ->
                        product2.sort - product.sort
                    }
                    recommendDialogAdapter!!.submit(productList)
                } else {
                    // Fall back to the built-in product list
                    recommendDialogAdapter!!.submit(
                        ProductUtils.getOurProduct(
                            packageName
                        )
                    )
                }
            }
        }
    }
    /**
     * Executes the call synchronously on the calling thread, so it must not run on the main
     * thread. It returns the body's result list, or null when anything throws, such as a missing
     * channel id or a null body failing the cast.
     */
    private fun getOurProducts(): List<OurProduct>? {
        try {
            val call = NetManager.customHttpService.getOurProducts(
                "https://api.sample.example/api/product/getRecommendList",
                GlobalInfoManager.getInstance().getGlobalParams(),
                DataShare.getString(
                    "cal_user_token_key", ""
                ),
                GlobalInfoManager.getInstance().getDeviceInfo().channelId!!,
                Build.BRAND
            )
            val response = call.execute()
            val result = response.body() as ProductResult
            return result.result
        } catch (e: Exception) {
            // Any failure yields no products
        }
        return null
    }
    /**
     * Makes the wait view visible and plays a GIF into it through Glide, with the source data
     * cached on disk so later shows can reuse it.
     */
    private fun showWaitDialog() {
        binding.waitView.visibility = View.VISIBLE
        val requestOptions = RequestOptions().centerInside()
            .diskCacheStrategy(DiskCacheStrategy.DATA)
        Glide.with(this)
            .asGif()
            .load(R.drawable.wait_image)
            .apply(requestOptions)
            .into(binding.waitView!!)
    }

    /**
     * Keeps no count of pending loads, so when a refresh overlaps the initial load, whichever
     * finishes first hides the indicator for both.
     */
    private fun dismissWaitDialog() {
        binding.waitView.visibility = View.GONE
    }
}
