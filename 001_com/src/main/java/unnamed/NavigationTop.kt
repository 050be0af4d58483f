package unnamed

import com.pellavia.comm.entity.NewsEntity

// Top-level form of NewsEntity.start (its JVM twin is in Navigation.kt).
fun start(item: NewsEntity) = NewsMediaNavigator.start(item)
