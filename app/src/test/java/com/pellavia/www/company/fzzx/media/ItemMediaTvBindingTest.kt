/*
 * Inflates the TV item binding in the application context and checks that its views resolve to the
 * item layout's ids and accept text.
 */
package com.pellavia.www.company.fzzx.media

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pellavia.www.company.fzzx.media.databinding.ItemMediaTvBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ItemMediaTvBindingTest {

    @Test
    fun bindingInflatesItsLayoutFromTheLinkedResources() {
        val context = RuntimeEnvironment.getApplication()
        val binding = ItemMediaTvBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)
        binding.titleTv.text = "新闻频道"
        // The layout's root view is the same object as the one bound as tvRectangleLy.
        assertSame(binding.root, binding.tvRectangleLy)
        assertEquals(R.id.title_tv, binding.titleTv.id)
        assertEquals("新闻频道", binding.titleTv.text.toString())
    }
}
