package com.pellavia.comm

import android.graphics.drawable.Animatable
import android.net.Uri
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder

/**
 * Loads [uri]; a width and height above 0 decode the image at that size.
 */
fun SimpleDraweeView.loadURI(uri: String?, width: Int = 0, height: Int = 0) {
    val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri ?: ""))
        .apply { if (width > 0 && height > 0) resizeOptions = ResizeOptions(width, height) }
        .build()
    controller = Fresco.newDraweeControllerBuilder().setOldController(controller).setImageRequest(request).build()
}

/**
 * Loads [uri] and sizes the view to the image's aspect ratio once it is known.
 */
fun SimpleDraweeView.loadWrapURI(uri: String?) {
    controller = Fresco.newDraweeControllerBuilder()
        .setOldController(controller)
        .setUri(uri)
        .setControllerListener(object : BaseControllerListener<ImageInfo>() {
            override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                if (imageInfo != null && imageInfo.height > 0) {
                    aspectRatio = imageInfo.width.toFloat() / imageInfo.height
                }
            }
        })
        .build()
}
