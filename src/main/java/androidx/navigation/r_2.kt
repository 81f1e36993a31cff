/*
 * Gathers unrelated helpers under one stateless class. An instance implements several interfaces.
 * It names a string by its MD5 hex digest plus a short extension, and writes a ByteBuffer to a
 * file, reporting failure as false. It passes resources through unchanged, and otherwise answers
 * with empty bodies or fixed numbers. The companion holds standalone utilities: letter and
 * Roman-numeral labels, layout constraint setup, attribute id arrays, GL buffers and error
 * draining, URI to file path lookup, padding, colors, pixel conversion, bit flags and calendar
 * comparisons.
 */
package androidx.navigation

import android.content.ContentUris
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.opengl.GLES20
import android.opengl.GLU
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import com.priridex.mednews.R
import e.HostActivity
import app.thread.v_2
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar

class r_2 : d3.c_2, e3.g_2, m8.l_2, p2.d, e3.m_2, w8.a_2, app.listeners2.Callbacks, z3.c_2 {
    /**
     * The name is the MD5 digest of the whole UTF-8 string as 32 lowercase hex digits, plus the
     * extension when one is kept. Example: "img/cat.jpeg" gives digest plus ".jpeg". Both
     * "v1.2/file" (dot before the slash) and "a.thumbnail" (too long after the dot) give the bare
     * digest.
     */
    override fun i(str: String): String {
        val dotIndex = str.lastIndexOf('.')
        val slashIndex = str.lastIndexOf('/')
        // dotIndex + 6 > length holds when fewer than five characters follow the dot. A trailing
        // dot passes this test, but its empty extension is dropped by the isEmpty check at the
        // end.
        val extension =
            if (dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + 4 > str.length) {
                str.substring(dotIndex + 1)
            } else {
                ""
            }

        val digest: String
        try {
            val md = MessageDigest.getInstance("MD5")
            val bytes = md.digest(str.toByteArray())
            val sb = StringBuilder()
            for (b in bytes) {
                // %02x prints a negative Byte as its unsigned value, so every byte takes exactly
                // two digits; for example, -1 becomes ff.
                sb.append(java.lang.String.format("%02x", b))
            }
            digest = sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            throw IllegalStateException(e)
        }

        return if (!TextUtils.isEmpty(extension)) "$digest.$extension" else digest
    }

    /**
     * obj must be a ByteBuffer, otherwise a ClassCastException escapes, because only IOException
     * is caught. An IOException from l3.a_2.b yields false, and is logged at level 3 (Log.DEBUG)
     * when that tag is loggable.
     */
    override fun encode(obj: Any, file: File, options: p2.i_2): Boolean {
        var success: Boolean
        try {
            l3.a_2.b(obj as ByteBuffer, file)
            success = true
        } catch (e: IOException) {
            success = false
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
        }
        return success
    }

    override fun prepare(resource: v_2, options: p2.i_2): v_2? {
        return resource
    }

    /**
     * This and the following argument-less overrides through z have empty bodies, except E, Q, R,
     * Y, s and t, which return fixed integers, and Z, which returns a new DataHolder on each call.
     */
    override fun A() {}

    override fun B() {}

    override fun C() {}

    override fun D() {}

    override fun E(): Int {
        return 44
    }

    override fun F() {}

    override fun H() {}

    override fun onOpen() {}

    override fun onClose() {}

    override fun K() {}

    override fun L() {}

    override fun M() {}

    override fun N() {}

    override fun O() {}

    override fun P() {}

    override fun Q(): Int {
        return 41
    }

    override fun R(): Int {
        return 45
    }
    
    override fun onUpdate() {}

    override fun W() {}

    override fun onFinish() {}
    
    override fun Y(): Int {
        return 42
    }
    
    override fun Z(): Any? {
        return m8.DataHolder<Any>()
    }

    override fun a() {}

    override fun a0() {}

    override fun b() {}

    override fun b0() {}

    override fun onStart() {}

    override fun onStop() {}

    override fun d() {}

    override fun e() {}

    override fun f() {}

    override fun g() {}

    override fun h() {}

    override fun onReady() {}

    override fun k() {}

    override fun l() {}

    override fun m() {}

    override fun n() {}

    override fun onError() {}

    override fun p() {}

    override fun q() {}

    override fun r() {}
    
    override fun s(): Int {
        return 46
    }
    
    override fun t(): Int {
        return 43
    }
    
    override fun u() {}

    override fun w() {}

    override fun x() {}

    override fun onRetry() {}

    override fun z() {}

    companion object {
        /**
         * Maps a zero-based index to lowercase letters. For example, 0 gives "a" and 25 gives "z".
         * 26 gives "aa": quotient 1 maps to 'a' through 96 + 1, and remainder 0 maps to 'a'. 27
         * gives "ab".
         */
        fun toAlphabetic(index: Int): String {
            val quotient = index / 26
            val remainder = index % 26
            val sb = StringBuilder()
            if (quotient > 26) {
                sb.append(toAlphabetic(quotient - 1))
            } else if (quotient != 0) {
                sb.append((quotient + 96).toChar())
            }
            sb.append((remainder + 97).toChar())
            return sb.toString()
        }

        /**
         * Looks up each decimal digit in its table; for example, 1994 gives "m" + "cm" + "xc" +
         * "iv". Inputs above 4996 are first reduced by repeated subtraction of 4996, so 5000
         * becomes 4 and prints "iv".
         */
        fun toRoman(i: Int): String {
            var number = i
            while (number > 4996) {
                number -= 4996
            }
            val thousandsDigit = THOUSANDS[number / 1000]
            val belowThousand = number % 1000
            val hundredsDigit = HUNDREDS[belowThousand / 100]
            val belowHundred = belowThousand % 100
            val tensDigit = TENS[belowHundred / 10]
            val onesDigit = ONES[belowHundred % 10]
            return String.format("%s%s%s%s", thousandsDigit, hundredsDigit, tensDigit, onesDigit)
        }

        /**
         * Acts on each axis where the widget's U entry is 4 and the container's entry is not 2. It
         * reads the anchor margins and derives the far edge from the container size. It then hands
         * both anchors to solver.l and solver.d, sets o or p to 2, stores the offset, and stores
         * the size, raised to its minimum when smaller.
         */
        fun applyDimensionConstraints(constrainedWidget: d0.e_2, solver: b0.d, widget: d0.d) {
            // Both axes start at -1, so an axis that skips its branch never keeps a value from an
            // earlier call.
            widget.o = -1
            widget.p = -1
            val dimensionRatioDimension = constrainedWidget.U[0]
            if (dimensionRatioDimension != 2) {
                if (widget.U[0] == 4) {
                    val startAnchor = widget.J
                    val startMargin = startAnchor.g
                    // Example: k() = 1000, J margin 16 and L margin 24 give start 16, end 976 and
                    // W = 960.
                    val endMargin = constrainedWidget.k() - widget.L.g
                    startAnchor.i = solver.l(startAnchor)
                    widget.L.i = solver.l(widget.L)
                    solver.d(widget.J.i, startMargin)
                    solver.d(widget.L.i, endMargin)
                    widget.o = 2
                    widget.a0_3 = startMargin
                    widget.W = endMargin - startMargin
                    val widgetWidth = widget.W
                    val minWidth = widget.d0_3
                    if (widgetWidth < minWidth) {
                        widget.W = minWidth
                    }
                }
            }
            val dimensionRatioDimension2 = constrainedWidget.U[1]
            if (dimensionRatioDimension2 != 2) {
                if (widget.U[1] == 4) {
                    val topAnchor = widget.K
                    val top = topAnchor.g
                    val bottom = constrainedWidget.i() - widget.M.g
                    topAnchor.i = solver.l(widget.K)
                    widget.M.i = solver.l(widget.M)
                    solver.d(widget.K.i, top)
                    solver.d(widget.M.i, bottom)
                    // The vertical branch also registers N at top + c0, but only when c0 is
                    // positive or i0 is 8.
                    if (widget.c0 > 0 || widget.i0 == 8) {
                        val baselineVar = widget.N
                        baselineVar.i = solver.l(baselineVar)
                        solver.d(widget.N.i, top + widget.c0)
                    }
                    widget.p = 2
                    widget.b0_3 = top
                    widget.X = bottom - top
                    val heightValue = widget.X
                    val minHeight = widget.e0_3
                    if (heightValue < minHeight) {
                        widget.X = minHeight
                    }
                }
            }
        }

        val graphAttrs = intArrayOf(R.attr.graph)

        val navGraphAttrs = intArrayOf(R.attr.navGraph)

        /**
         * Entries keep a fixed order: name 0, action 1, data 2, dataPattern 3, targetPackage 4.
         */
        val deepLinkAttrs = intArrayOf(
            android.R.attr.name,
            R.attr.action,
            R.attr.data,
            R.attr.dataPattern,
            R.attr.targetPackage
        )

        /**
         * r_2 has no fields, so these two instances behave identically.
         */
        val secondaryInstance: r_2 = r_2()
        val defaultInstance: r_2 = r_2()


        val orientationAttrs = intArrayOf(android.R.attr.orientation)

        val resizeModeAttrs = intArrayOf(R.attr.resize_mode)

        val flags = BooleanArray(3)

        /**
         * Each table is indexed by one decimal digit. Index 0 is empty, so a zero digit adds
         * nothing.
         */
        val ONES = arrayOf("", "i", "ii", "iii", "iv", "v", "vi", "vii", "viii", "ix")
        val TENS = arrayOf("", "x", "xx", "xxx", "xl", "l", "lx", "lxx", "lxxx", "xc")
        val HUNDREDS = arrayOf("", "c", "cc", "ccc", "cd", "d", "dc", "dcc", "dccc", "cm")
        val THOUSANDS = arrayOf("", "m", "mm", "mmm", "mmmm")


        val switchAttrs = intArrayOf(
            R.attr.color_checked,
            R.attr.color_tick,
            R.attr.color_unchecked,
            R.attr.color_unchecked_stroke,
            R.attr.duration,
            R.attr.stroke_width
        )

        /**
         * Direct buffer in native byte order at 4 bytes per float; for example, 3 floats take 12
         * bytes.
         */
        fun toFloatBuffer(values: FloatArray): FloatBuffer {
            val allocateDirect: ByteBuffer = ByteBuffer.allocateDirect(values.size * 4)
            val fb =allocateDirect.order(ByteOrder.nativeOrder()).asFloatBuffer()
            fb.put(values)
            // flip moves the limit to the written count and the position to 0, so readers start at
            // the first value.
            fb.flip()
            return fb
        }

        /**
         * Drains and logs all pending OpenGL errors; the last error is logged once more at the end.
         */
        fun checkGlError() {
            var error = 0
            var lastError: Int
            while (true) {
                lastError = GLES20.glGetError()
                if (lastError == GLES20.GL_NO_ERROR) {
                    break
                }
                y6.p_2.c("GlUtil", "glError: " + GLU.gluErrorString(lastError))
                // Only the latest error survives the loop. GL_NO_ERROR is 0, so error stays 0 when
                // nothing was pending.
                error = lastError
            }
            if (error != 0) {
                y6.p_2.c("GlUtil", "glError: " + GLU.gluErrorString(error))
            }
        }

        // 从Uri获取文件路径的工具方法
        fun getPathFromUri(context: HostActivity, uri: Uri): String? {
            // Works in three stages. First, documents from the external-storage, downloads and
            // media providers become a path or a queryable content URI. Next, content URIs are
            // queried for _data. Finally, file URIs give their path. Anything else returns null.
            var contentUri: Uri = uri
            var selection: String? = null
            var selectionArgs: Array<String?>? = null
            if (DocumentsContract.isDocumentUri(context.applicationContext, uri)) {
                if ("com.android.externalstorage.documents" == uri.authority) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // "primary:DCIM/a.jpg" keeps "DCIM/a.jpg" under the primary external storage
                    // directory. The id needs a colon, or split[1] throws.
                    val split = docId.split(":").toTypedArray()
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                } else if ("com.android.providers.downloads.documents" == uri.authority) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // toLong throws for a non-numeric id. The built URI has the content scheme, so
                    // it goes on to the query below.
                    contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), docId.toLong()
                    )
                } else if ("com.android.providers.media.documents" == uri.authority) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // "image:42" queries the images table with _id = 42. Another type keeps the
                    // original URI but still sets this selection.
                    val split = docId.split(":").toTypedArray()
                    val type = split[0]

                    if ("image" == type) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    } else if ("video" == type) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    } else if ("audio" == type) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }

                    selection = "_id=?"
                    selectionArgs = arrayOf(split[1])
                }
            }
            if ("content" == contentUri.scheme) {
                return if ("com.google.android.apps.photos.content" == contentUri.authority) contentUri.lastPathSegment else getDataColumn(
                    context,
                    contentUri,
                    selection,
                    selectionArgs
                )
            }
            if ("file" == contentUri.scheme) {
                return contentUri.path
            }
            return null
        }

        /**
         * Omitted sides default to the current padding, so callers pass only what changes.
         * setPadding runs only when some side differs, and a null view makes the call do nothing.
         */
        fun setPaddingIfChanged(
            view: View?, left: Int = view?.paddingLeft ?: 0,
            top: Int = view?.paddingTop ?: 0,
            right: Int = view?.paddingRight ?: 0,
            bottom: Int = view?.paddingBottom ?: 0
        ) {
            if (view == null || left != view.paddingLeft || top != view.paddingTop || right != view.paddingRight || bottom != view.paddingBottom) {
                view?.setPadding(left, top, right, bottom)
            }
        }

        @ColorInt
        fun resolveAttrColor(
            context: Context, @AttrRes attr: Int? = null,
            @AttrRes themeAttr: Int? = null,
            @ColorInt fallback: (() -> Int)? = null,
        ): Int {
            // themeAttr takes precedence over attr. A resolved 0 counts as missing and falls to
            // fallback, then to 0. fallback is never consulted on the attr path.
            themeAttr?.let { id ->
                val a = context.theme.obtainStyledAttributes(intArrayOf(id))
                return try {
                    a.getColor(0, 0).takeIf { it != 0 } ?: fallback?.invoke() ?: 0
                } finally {
                    a.recycle()
                }
            }

            // no theme attribute given: resolve the color from the resource id
            val colorRes = attr ?: 0
            return l0.a_2.d.a(context, colorRes)

        }

        /**
         * Get cursor data column value
         */
        private fun getDataColumn(context: HostActivity, uri: Uri, selection: String?, selectionArgs: Array<String?>?): String? {

            // Returns _data from the first row. It returns null for a null resolver or cursor, an
            // empty result or any exception. The finally block closes the cursor on every path.
            var cursor: Cursor? = null
            val column = "_data"
            val projection = arrayOf<String?>(column)

            try {
                val mContext = context.contentResolver
                cursor = mContext?.query(uri, projection, selection, selectionArgs, null)

                if (cursor != null) {
                    val columnIndex = cursor.getColumnIndexOrThrow(column)
                    if (cursor.moveToFirst()) {
                        return cursor.getString(columnIndex)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                if (cursor != null) {
                    cursor.close()
                }
            }

            return null
        }

        fun View.dimenPx(@DimenRes dimenRes: Int) = context.resources.getDimensionPixelSize(dimenRes)

        /**
         * Uses the system density rather than a context's. The +0.5 rounds positive values, e.g.
         * 10.3 dp at density 2.0 gives 21.1, so 21.
         */
        fun dpToPx(dp: Float) = (dp * Resources.getSystem().displayMetrics.density + .5f).toInt()

        /**
         * Infix and binds tighter than ==. Thus 6.hasFlag(4) is true, 6.hasFlag(12) is false, and
         * flag 0 is always true.
         */
        fun Int.hasFlag(flag: Int): Boolean = this and flag == flag

        /**
         * 判断颜色是否为暗色。如果颜色的暗度（1 - 亮度）不小于0.5，则认为它是暗色，返回true；否则返回false。透明色返回false。
         *
         * @param color 要判断的颜色值。
         * @return 如果颜色为暗色，则返回true；否则返回false。
         */
        fun isDarkColor(@ColorInt color: Int): Boolean {
            // Only the exact value 0 is excluded; other zero-alpha colors are judged by RGB. For
            // example, pure red has luminance 0.299 and darkness 0.701, so it is dark.
            return color != Color.TRANSPARENT && 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255 >= 0.5
        }

        /**
         * Each check narrows the previous one: year, then day of year, hour and minute. Each
         * calendar reads its fields in its own time zone.
         */
        fun isSameDay(calendar1: Calendar, calendar2: Calendar) = isSameYear(calendar1, calendar2) && calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR]

        fun isSameHour(calendar1: Calendar, calendar2: Calendar) = isSameDay(calendar1, calendar2) && calendar1[Calendar.HOUR_OF_DAY] == calendar2[Calendar.HOUR_OF_DAY]

        fun isSameMinute(calendar1: Calendar, calendar2: Calendar) = isSameHour(calendar1, calendar2) && calendar1[Calendar.MINUTE] == calendar2[Calendar.MINUTE]

        fun isSameMonth(calendar1: Calendar, calendar2: Calendar) = isSameYear(calendar1, calendar2) && calendar1[Calendar.MONTH] == calendar2[Calendar.MONTH]
        fun isSameYear(calendar1: Calendar, calendar2: Calendar) = calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR]
    }
}
