/*
 * Serializable base for item views that inflate their layout from getLayoutId() on demand and pass
 * root-view clicks to a serializable Callback. copy() clones an item through a serialization round
 * trip and then restores the context, because transient fields come back null.
 */
package app.base.view

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import app.loadcallback.LoginPage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

abstract class BaseItemView : Serializable {
    @LayoutRes
    abstract fun getLayoutId(): Int
    /**
     * Transient, so a copied item gets view null and inflates its own view on first use.
     */
    @JvmField
    @Transient
    var view: View? = null
    @JvmField
    @Transient
    var context: Context? = null
    @JvmField
    var callback: Callback? = null
    open var successVisible = false

    constructor()
    constructor(view: View?, context: Context?, callback: Callback?) {
        this.view = view
        this.context = context
        this.callback = callback
    }

    /**
     * Inflates once and then reuses the view; context must be set before the first call, since
     * inflation uses it.
     */
    fun getView(): View {
        if (view == null) {
            view = View.inflate(context, getLayoutId(), null)
        }
        return view!!
    }

    /**
     * Every field of a subclass must be serializable too; if one is not, writeObject throws, the
     * stack trace is printed and null is returned.
     */
    open fun copy(): BaseItemView? {
        val byteOutputStream = ByteArrayOutputStream()
        var copy: Any? = null
        try {
            val outputStream = ObjectOutputStream(byteOutputStream)
            outputStream.writeObject(this)
            outputStream.close()
            val inputStream = ObjectInputStream(ByteArrayInputStream(byteOutputStream.toByteArray()))
            copy = inputStream.readObject()
            (copy as BaseItemView).context = context
            inputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return copy as BaseItemView?
    }

    /**
     * With a layout id of 0 and an existing view, that view is returned without a listener.
     * Otherwise each call sets a listener that skips LoginPage items and invokes the callback if
     * one is set.
     */
    open fun getRootView(): View {
        if (getLayoutId() == 0) {
            if (view != null) {
                return view!!
            }
        }
        val context = context
        if (view == null) {
            view = View.inflate(context, getLayoutId(), null)
        }
        view!!.setOnClickListener { v: View? ->
            if (this is LoginPage) {
                return@setOnClickListener
            }
            if (callback != null) {
                callback!!.invoke()
            }
        }
        return view!!
    }

    interface Callback : Serializable {
        fun invoke()
    }
}
