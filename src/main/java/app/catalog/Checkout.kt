/*
 * Runs one purchase from start to finish. It checks that the channel accepts the method,
 * prechecks, creates an order, starts payment, hands the response to the native channel, and then
 * waits for the order's terminal state. Each network stage catches its own exceptions and turns
 * them into a Result, but rethrows CancellationException so coroutine cancellation still
 * propagates. The confirm callback guards three points, so the user can back out before each
 * further step. onPaid is reached only through verify.
 */
package app.catalog

import android.app.Activity
import app.net.ApiException
import java.util.concurrent.CancellationException

/**
 * “买”按钮业务流程。
 *
 * 串起：precheck → confirm（确认）→ createOrder → 再次 confirm → startPayment → 再次 confirm →
 * **原生 [PaymentProcessor] 支付** → 校验 → 已支付回调。以 [Result] 告诉 UI 结果；UI 只负责
 * 弹窗与提示文案，不碰网络。
 */
class Checkout(
    private val pay: PayApi,
    private val channel: PaymentProcessor,
    private val onPaid: suspend () -> Unit = {},
    /** 校验时等待订单终态的超时（毫秒）。 */
    private val timeoutMillis: Long = 20_000L,
) {

    /** 一次付款尝试的结果。 */
    sealed class Result {
        /** 用户在某次确认或渠道环节取消了；不需要提示。 */
        object Cancelled : Result()

        /** 渠道无法处理此付款方式；无需提示。 */
        object Unavailable : Result()

        /** 已支付且校验通过；[order] 为校验得到的订单。 */
        data class Paid(val order: NmOrder) : Result()

        /** 站点拒绝；展示 [message]。[reason] 是站点给出的原因码。 */
        data class Refused(val message: String?, val reason: String?) : Result()

        /** 校验期间订单仍未到达终态；UI 应提示等待，稍后再查询。 */
        data class Pending(val orderId: String) : Result()

        /** 中途出错（precheck、order、channel 或 verify 阶段）。 */
        data class Failed(val stage: String, val error: Throwable?) : Result()
    }

    /**
     * 执行全流程，由 UI 的 “buy” 动作调用。[confirm] 在 precheck 之后、下单之后与开始支付之后
     * 各被求值一次；任一次返回 false 即以 [Result.Cancelled] 结束。
     */
    suspend fun purchase(
        activity: Activity,
        productId: String,
        method: String,
        confirm: () -> Boolean,
    ): Result {
        // ① 渠道不支持此付款方式时不下单。
        if (!channel.canHandle(method)) return Result.Unavailable

        // ② precheck + 确认。
        try {
            val pre = pay.precheck(productId, method)
            if (!pre.allowed) return Result.Refused(pre.message, pre.reason)
        } catch (e: CancellationException) {
            // Rethrown so a cancelled coroutine stops, rather than being reported as a precheck
            // failure.
            throw e
        } catch (e: Exception) {
            return Result.Failed("precheck", e)
        }
        // This first confirmation runs after the precheck passes and before any order exists.
        if (!confirm()) return Result.Cancelled

        // ③ 下单 → 确认 → 开始支付。
        val orderNo: String
        // Both values are declared outside the try so they are definitely assigned after it; every
        // path inside that skips an assignment returns.
        val resp: NmOrderPayment
        try {
            val order = pay.createOrder(productId, method)
            val number = order.orderNo
            // Without an order number there is nothing to pay or verify, so the flow ends here.
            if (number.isNullOrEmpty()) return Result.Failed("order", null)
            orderNo = number
            if (!confirm()) return Result.Cancelled
            // This call is made only after the second confirmation; cancelling at that
            // confirmation leaves the created order unpaid.
            resp = pay.startPayment(orderNo)
        } catch (e: CancellationException) {
            throw e
        } catch (e: ApiException) {
            // 409 作为站点拒绝返回（消息与错误码相同时不展示消息）；其他任何错误都按下单失败走。
            if (e.httpStatus == 409) return Result.Refused(e.message.takeIf { it != e.code }, e.messageKey)
            return Result.Failed("order", e)
        } catch (e: Exception) {
            return Result.Failed("order", e)
        }
        if (!confirm()) return Result.Cancelled // 打开渠道前的最后一次确认

        // Only VERIFY goes on to query the server; the other channel statuses map straight to a
        // Result.
        return when (channel.startPayment(activity, method, resp)) {
            PurchaseStatus.VERIFY -> verify(orderNo)
            PurchaseStatus.FAILED -> Result.Failed("channel", null)
            PurchaseStatus.UNAVAILABLE -> Result.Unavailable
            PurchaseStatus.CANCELLED -> Result.Cancelled
        }
    }

    /**
     * 渠道已报告成功，但在等到订单终态之前不解锁。
     *
     * 已支付 → 调用 [onPaid]（其失败被忽略）并返回 [Result.Paid]；已失败 → [Result.Failed]；
     * 否则订单仍未到终态 → [Result.Pending]。
     */
    suspend fun verify(orderNo: String): Result {
        val order = try {
            // Waits up to timeoutMillis, 20000 by default; if the returned order is neither paid
            // nor failed, the else branch reports Pending.
            pay.awaitTerminal(orderNo, timeoutMs = timeoutMillis)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // 查询失败，订单状态未知。
            return Result.Failed("verify", e)
        }
        return when {
            order.isPaid -> {
                // runCatching catches any Throwable from onPaid, so the result stays Paid even if
                // the callback throws.
                runCatching { onPaid() } // 回调失败不影响结果
                Result.Paid(order)
            }
            order.isFailed -> Result.Failed("verify", null)
            else -> Result.Pending(orderNo)
        }
    }

    companion object
}
