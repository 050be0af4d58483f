/*
 * Builds one spannable string. Each tag is padded with a space on both sides, coloured white on
 * red, and followed by an unstyled space. Then the content is appended and the result is set as
 * the text.
 */
package com.pellavia.comm.weight.text

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A title led by its tags, each a small white-on-red label.
 */
class TagTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setMultiTagAndContent(tags: List<String>, content: String) {
        val text = SpannableStringBuilder()
        tags.forEach { tag ->
            val start = text.length
            // For tags ["Hot"] and content "News", the text becomes " Hot  News", with the spans
            // covering indices 0 to 5.
            text.append(" $tag ")
            text.setSpan(BackgroundColorSpan(Color.parseColor("#FFE53935")), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(ForegroundColorSpan(Color.WHITE), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.append(" ")
        }
        setText(text.append(content))
    }
}
