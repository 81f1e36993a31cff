/*
 * Formats OkHttp request and response summaries and prints them to Logcat. formatRequest and
 * formatResponse turn a request or response into an array of text lines, and formatHeaders draws
 * the headers as a box-character tree. logChunks then prints each line under rotating border tags.
 * The only mutable state is the per-thread tagIndex that logChunks advances.
 */
package app.http.log

import android.text.TextUtils
import android.util.Log
import logging.LogConfig
import okhttp3.Request

/**
 * description ：HttpLog辅助类
 */
object HttpLogs {
    val lineSeparator = System.getProperty("line.separator")!!
    val doubleLineSeparator = lineSeparator + lineSeparator
    val omittedResponseBody =
        arrayOf(lineSeparator, "Omitted response body")
    val omittedRequestBody =
        arrayOf(lineSeparator, "Omitted request body")
    val borderTags = arrayOf("-A-", "-R-", "-M-", "-S-")

    /**
     * Index into borderTags, kept per thread and starting at 0, so each thread cycles through -A-,
     * -R-, -M- and -S- on its own.
     */
    val tagIndex: ThreadLocal<Int> = object : ThreadLocal<Int>() {
        override fun initialValue(): Int {
            return 0
        }
    }

    object HttpLogPrinter {

        fun formatResponse(
            headers: String,
            tookMs: Long,
            code: Int,
            isSuccess: Boolean,
            segmentList: List<String>,
            message: String
        ): Array<String> {
            // Path segments are joined with leading slashes, so [api, news] gives "/api/news - ";
            // an empty list drops the prefix.
            val segmentString = StringBuilder()
            for (segment in segmentList) {
                segmentString.append("/").append(segment)
            }
            // The header block is added only when isBlankBody finds non-whitespace text. The
            // finished string is then split on the platform separator into lines for logChunks.
            val responseBody = StringBuilder()
                .append(if (!TextUtils.isEmpty(segmentString.toString())) "$segmentString - " else "")
                .append("is success : ").append(isSuccess).append(" - Received in: ").append(tookMs).append("ms")
                .append(doubleLineSeparator)
                .append("Status Code: ").append(code).append(" / ").append(message)
                .append(doubleLineSeparator)
                .append(if (!isBlankBody(headers)) "Headers:$lineSeparator${formatHeaders(headers)}" else "")
            return responseBody.toString().split(lineSeparator).toTypedArray()
        }

        fun formatRequest(request: Request): Array<String> {
            val headers = request.headers.toString()
            val requestBody = StringBuilder()
                    .append("Method: @").append(request.method)
                    .append(doubleLineSeparator)
                    .append(if (isBlankBody(headers)) "" else "Headers:$lineSeparator${formatHeaders(headers)}")
                    .toString()
                    .split(lineSeparator)
                    .toTypedArray()
            return requestBody
        }

        fun formatHeaders(headers: String): String {
            val formattedHeaders = StringBuilder()
            val headersArray = headers.split(lineSeparator).toTypedArray()
            // With several lines, the first gets ┌, the last gets └ and the ones between get ├, so
            // three lines give ┌ ├ └. A single line gets ─ instead.
            if (headersArray.size > 1) {
                for (i in headersArray.indices) {
                    formattedHeaders
                        .append(
                            if (i == 0)
                                "\u250c "
                            else
                                if (i == headersArray.size - 1)
                                "\u2514 "
                            else
                                "\u251c "
                        )
                        .append(headersArray[i])
                        .append("\n")

                }
            } else {
                for (header in headersArray) {
                    formattedHeaders
                        .append("\u2500 ")
                        .append(header)
                        .append("\n")

                }
            }
            return formattedHeaders.toString()
        }

        fun logChunks(tag: String, chunks: Array<String>, isRequest: Boolean) {
            for (chunk in chunks) {
                // isRequest 时每行按 110 个字符分段输出
                val chunkLength = if (isRequest) 110 else chunk.length
                val countOfSub = if (chunkLength == 0) 0 else chunk.length / chunkLength
                for (index in 0..countOfSub) {
                    val max =
                        if (chunk.length <= chunkLength * (index + 1)) chunk.length else chunkLength * (index + 1)
                    // Wraps tagIndex back to 0 after the fourth tag, so each printed piece uses
                    // the next of -A-, -R-, -M-, -S-, followed by tag.
                    if (tagIndex.get()!! >= borderTags.size) {
                        tagIndex.set(0)
                    }
                    val borderTag = borderTags[tagIndex.get()!!] + tag
                    tagIndex.set(tagIndex.get()!! + 1)
                    val subChunk = chunk.substring(chunkLength * index, max)
                    val msg = "\u2502 $subChunk"
                    // Output appears only while LogConfig.jetpackMvvmLog is on.
                    if (LogConfig.jetpackMvvmLog && !TextUtils.isEmpty(msg)) {
                        Log.d(borderTag, msg)
                    }
                }
            }
        }


        /**
         * Returns true when txt is empty or holds only characters up to ' ' (spaces and control
         * characters), trimming from both ends as String.trim does.
         */
        fun isBlankBody(txt: String): Boolean {
            var isEmpty = TextUtils.isEmpty(txt) || "\n" == txt || "\t" == txt
            if (isEmpty) {
                return true
            }
            val strLength = txt.length
            var l = 0
            var r = strLength - 1
            var keepBlankLeft = true
            // The left index first advances over blanks; once it finds a non-blank, the right
            // index retreats instead. For "  \t " the left index passes every character and ends
            // beyond r, so the substring is empty and the result is true.
            while (l <= r) {

                val cl = txt[if (keepBlankLeft) l else r]
                val empty = cl <= ' '
                if (keepBlankLeft) {
                    if (!empty) {
                        keepBlankLeft = false
                    } else l++
                } else if (!empty) {
                    break
                } else r--
            }
            return TextUtils.isEmpty(txt.subSequence(l, r + 1).toString())
        }
    }
}
