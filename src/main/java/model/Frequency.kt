/*
 * Reminder rates as runs per day; each interval rate is 1440 over its minutes, so Every15Min is
 * 96.
 */
package model

/** How often a reminder comes: [timesPerDay] words a day, spread evenly; [value] is what Firestore stores. */
enum class Frequency(val timesPerDay: Int) {
    OnceDaily(1), TwiceDaily(2), ThreeTimes(3), FourTimes(4), FiveTimes(5),
    Every5Min(288), Every10Min(144), Every15Min(96), Every30Min(48), Every45Min(32), EveryHour(24);

    val value: String get() = name
}
