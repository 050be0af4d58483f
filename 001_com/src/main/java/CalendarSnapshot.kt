/*
 * Builds a CalendarSnapshot from the calendar's month, dayOfMonth and year.
 */
import androidx.annotation.CheckResult
import java.util.Calendar

@CheckResult
fun Calendar.snapshot(): CalendarSnapshot {
  return CalendarSnapshot(this.month,
      this.dayOfMonth, this.year)
}
