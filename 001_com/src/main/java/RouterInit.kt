/*
 * Triggers TheRouter tasks registered for application creation and for the splash screen.
 */
import com.therouter.TheRouter

/**
 * 指定'Application onCreate'会执行的任务
 */
fun applicationCreate() {
    TheRouter.runTask("TheRouter_application_oncreate")
}

/**
 * 指定'activity_splash'会执行的任务
 */
fun splashInit() {
    TheRouter.runTask("TheRouter_activity_splash")
}
