/*
 * Runs an action once on the UI thread right after the view's first draw, unless the lifecycle
 * owner is destroyed first. The constructor registers a draw listener and a lifecycle observer.
 * The first onDraw posts this Runnable, and both run and ON_DESTROY end in dispose, which removes
 * the post and both listeners.
 */
package ej.easyjoy.base

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 在View第一次绘制之后执行action，owner销毁时自动清理
 */
internal class AfterFirstDraw(private val owner: LifecycleOwner, private val view: View, private val action: () -> Unit) :
    ViewTreeObserver.OnDrawListener, LifecycleEventObserver, Runnable {

    /**
     * Ensures that repeated draws before run queue the post only once.
     */
    private var posted = false
    private var disposed = false
    // 注册时的ViewTreeObserver，之后view.viewTreeObserver可能是另一个实例
    private val initialObserver = view.viewTreeObserver

    /**
     * An owner that is already destroyed gets no listeners, so the action never runs.
     */
    init {
        if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            owner.lifecycle.addObserver(this)

            initialObserver.addOnDrawListener(this)
        }
    }

    override fun onDraw() {
        if (posted || disposed) {
            return
        }
        posted = true

        // 只post一次，在绘制之后执行
        view.post(this)
    }

    private fun dispose() {
        if (disposed) {
            return
        }

        disposed = true
        view.removeCallbacks(this)

        // A ViewTreeObserver throws once it is no longer alive, hence the isAlive checks before
        // removal.
        if (initialObserver.isAlive) {
            initialObserver.removeOnDrawListener(this)
        }

        // 当前的observer与初始的不同时，也要移除监听器
        val uiObserver = view.viewTreeObserver
        if (uiObserver != initialObserver && uiObserver.isAlive) {
            uiObserver.removeOnDrawListener(this)
        }
        owner.lifecycle.removeObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dispose()
        }
    }

    override fun run() {
        if (disposed) {
            return
        }

        // The state is read first, and dispose clears every hook before the action runs, so the
        // action fires at most once.
        val ownerAlive = owner.lifecycle.currentState != Lifecycle.State.DESTROYED
        dispose()
        if (ownerAlive) {
            action.invoke()
        }
    }
}
