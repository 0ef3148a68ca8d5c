/*
 * Formats epoch timestamps as display strings, parses date strings back into epoch milliseconds,
 * builds relative labels such as minutes or hours ago, and computes nearby days and week bounds
 * from the device clock. Every method is static, and the only shared state is the weekday name
 * table that the chat-time formatter reads. Inputs differ in unit: most formatters take
 * milliseconds, while methods that multiply by 1000 or compare with currentTimeMillis()/1000 take
 * seconds, so a caller must match the unit to the method. Each call builds its own formatter, and
 * the local time zone and default locale shape every result.
 */
package com.ralmetec.duoduo.util;

import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtils {
	/**
	 * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to index 0 and Saturday (7)
	 * maps to index 6; getNewChatTime reads it.
	 */
	static String[] dayNames = new String[] { "周日", "周一", "周二", "周三", "周四",
			"周五", "周六" };


	/**
	 * Takes milliseconds and formats them in the device's default time zone, like the other
	 * formatters that do not scale their input.
	 */
	public static String formDate(long timestamp) {
		return (String) DateFormat.format("yyyy-MM-dd", timestamp);
	}
	public static String formDateDayHM(long timestamp) {
		return (String) DateFormat.format("MM-dd kk:mm", timestamp);
	}

	public static String formTime(long timestamp) {
		return (String) DateFormat.format("kk:mm:ss", timestamp);
	}

	public static String formTimeH(long timestamp) {
		return (String) DateFormat.format("HH:mm", timestamp);
	}

	/**
	 * Takes seconds: the value is multiplied by 1000 before formatting, unlike the millisecond
	 * formatters around it.
	 */
	public static String formTimeS(long timestamp) {
		return (String) DateFormat.format("kk:mm", timestamp * 1000);
	}

	public static String formDates(long timestamp) {
		return (String) DateFormat.format("yyyy-MM", timestamp);
	}

	public static String formDateS(long timestamp) {
		return (String) DateFormat.format("yyyy-MM-dd kk:mm", timestamp);
	}

	public static String formPreciseDate(long timestamp) {
		return (String) DateFormat.format("yyyy-MM-dd kk:mm:ss", timestamp);
	}

	/**
	 * Takes seconds and scales them the same way as formTimeS.
	 */
	public static String formPreciseDateS(long timestamp) {
		return (String) DateFormat.format("yyyy-MM-dd kk:mm:ss",
				timestamp * 1000);
	}

	public static String formPreciseDateNew(long timestamp) {
		return (String) DateFormat.format("yyyy-MM-dd-kk-mm-ss", timestamp);
	}

	public static String formPreciseDateSEX(long timestamp) {
		return (String) DateFormat.format("yyyy年MM月", timestamp);
	}
	public static String formPreciseDateSEXS(long timestamp) {
		return (String) DateFormat.format("MM月dd日 kk:mm:ss", timestamp);
	}
	public static String formPreciseDateMD(long timestamp) {
		return (String) DateFormat.format("MM月dd日", timestamp);
	}
	public static String formPreciseDateMDS(long timestamp) {
		return (String) DateFormat.format("MM/dd", timestamp);
	}

	/**
	 * Takes seconds and picks a unit by the size of the gap: under 3600 gives whole minutes, under
	 * 86400 gives whole hours, and anything longer gives whole days. For example, 7300 s gives
	 * 7300/3600 = 2 hours, and 200000 s gives 200000/3600 = 55, then 55/24 = 2 days. Integer
	 * division rounds every count down.
	 */
	public static String getTimeDiff(long timestamp) {
		long timeDiff = System.currentTimeMillis() / 1000 - timestamp;
		if (timeDiff < 3600) {
			return timeDiff / 60 + "分钟前";
		} else if (timeDiff < 24 * 60 * 60) {
			return timeDiff / 3600 + "小时前";
		} else {
			return timeDiff / 3600 / 24 + "天前";
		}
	}

	/**
	 * Uses the same bands and arithmetic as getTimeDiff(long), also with input in seconds.
	 */
	public static String getTimeDiffCircle(long timestamp) {
		long timeDiff = System.currentTimeMillis() / 1000 - timestamp;
		if (timeDiff < 3600) {
			return timeDiff / 60 + "分钟前";
		} else if (timeDiff < 24 * 60 * 60) {
			return timeDiff / 3600 + "小时前";
		} else {
			return timeDiff / 3600 / 24 + "天前";
		}
		
	}

	/**
	 * Takes seconds. A gap under an hour returns a fixed zero-day label instead of a minute count,
	 * and a gap past a day is given in whole days, for example 180000 s gives 2.
	 */
	public static String getTimeDiffs(long timestamp) {
		long timeDiff = System.currentTimeMillis() / 1000 - timestamp;
		if(timeDiff < 3600){
			return "0天";
		} else if (timeDiff < 24 * 60 * 60) {
			return timeDiff / 3600 + "小时前";
		} else {
			return timeDiff / 3600 / 24 + "天";
		}
	}

	/**
	 * Treats its argument as a length in seconds, not a point in time. It returns whole days only
	 * once the length reaches 86400; any shorter span falls through to 0.
	 */
	public static int getDay(long timestamp) {
		if (timestamp < 60 * 60) {
		} else if (timestamp < 24 * 60 * 60) {
		} else {
			return (int) (timestamp / 3600 / 24);
		}
		return 0;
	}

	/**
	 * Takes a span in seconds. Below 3600 it gives 0, otherwise whole hours, for example 7300
	 * gives 2. Days are not taken out first, so 90000 gives 25.
	 */
	public static int getHour(long timestamp) {
		if (timestamp < 60 * 60) {
			return 0;
		} else if (timestamp < 24 * 60 * 60) {
		} else {
		}
		return (int) (timestamp / 3600);
	}

	/**
	 * Gives the total whole minutes of a span in seconds, for example 125 gives 2; hours are not
	 * taken out first.
	 */
	public static int getMinute(long timestamp) {
		return (int) (timestamp / 60);
	}

	/**
	 * Takes milliseconds and divides them by 1000 to compare with the clock in seconds. Within a
	 * day it gives the same minutes or hours label as getTimeDiff. Older times fall back to the
	 * full date and time, and formPreciseDate receives the original millisecond value.
	 */
	public static String getTimeDiffS(long timestamp) {
		long timeDiff = System.currentTimeMillis() / 1000 - timestamp / 1000;
		if (timeDiff < 3600) {
			return timeDiff / 60 + "分钟前";
		} else if (timeDiff < 24 * 60 * 60) {
			return timeDiff / 3600 + "小时前";
		} else {
			return formPreciseDate(timestamp);
		}
	}

	public static String getTimeDiff(String timestamp) {
		// Only the digits before the first '.' are parsed as whole seconds, for example 12345.678
		// becomes 12345.
		int index = timestamp.indexOf(".");
		timestamp = timestamp.substring(0, index);
		long timeStamp = System.currentTimeMillis() / 1000;
		long timeDiff = timeStamp - Long.valueOf(timestamp);
		// Under a minute the label counts seconds. From an hour on it stays in hours and has no
		// day unit, so a two-day gap shows as 48 hours.
		if (timeDiff < 60) {
			return timeDiff + "秒前";
		} else if (timeDiff < 3600) {
			return timeDiff / 60 + "分钟前";
		} else {
			return timeDiff / 3600 + "小时前";
		}

	}
	/**
	 * 将字符串转成时间戳
	 */
	public static long getStringToDate(String time) {
		// The result is local midnight of the parsed day, in epoch milliseconds.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date(0);
		try{
			// If parsing fails, date keeps its new Date(0) value, so 0 is returned rather than
			// the current time.
			date = sdf.parse(time);
		} catch(ParseException e){
			e.printStackTrace();
		}
		return date.getTime();
	}
	public static long getStringToDate1(String time) {
		// Yields local midnight on the first day of the month. It returns 0 on a parse failure.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
		Date date = new Date(0);
		try{
			date = sdf.parse(time);
		} catch(ParseException e){
			e.printStackTrace();
		}
		return date.getTime();
	}
	/**
	 * 将字符串转成时间戳
	 */
	public static long getStringToDateS(String time) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
		Date date = new Date(0);
		try{
			date = sdf.parse(time);
		} catch(ParseException e){
			e.printStackTrace();
		}
		return date.getTime();
	}
	/**
	 * 将字符串转日期
	 * 
	 * @param dateString
	 *            给定的日期字符串
	 * @param pattern
	 *            指定的日期格式
	 * @return 结果日期
	 * @throws ParseException
	 */
	public static Date stringToDate(String dateString, String pattern)
			throws ParseException {
		// Unlike the getStringToDate methods, this one throws a parse failure to the caller
		// instead of returning 0.
		SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
		Date date = dateFormat.parse(dateString);
		return date;
	}

	/**
	 * 将时间转换为 yyyy.MM.dd 格式的字符串
	 * 
	 * @param s
	 * @return
	 */
	public static String dateToStr(Date s) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
		return format.format(s);
	}

	/**
	 * 前天
	 * 
	 * @return
	 */
	public static String getVorgestern() {
		SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
		Calendar date = Calendar.getInstance();
		// Steps back a fixed 48 hours of milliseconds from now rather than two calendar days, then
		// formats the day it lands on. The int product 172,800,000 fits in an int before it is
		// widened.
		long times = date.getTime().getTime() - 1000 * 60 * 60 * 48;
		date.setTime(new Date(times));
		return dfs.format(date.getTime());
	}

	/**
	 * 昨天
	 * 
	 * @return
	 */
	public static String getYesterday() {
		SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
		Calendar date = Calendar.getInstance();
		long times = date.getTime().getTime() - 1000 * 60 * 60 * 24;
		date.setTime(new Date(times));
		return dfs.format(date.getTime());
	}

	/**
	 * 明天
	 * 
	 * @return
	 */
	public static String getTomorrow() {
		SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
		Calendar date = Calendar.getInstance();
		// Moves forward a fixed 24 hours from now, the mirror of getYesterday.
		long times = date.getTime().getTime() + 1000 * 60 * 60 * 24;
		date.setTime(new Date(times));
		return dfs.format(date.getTime());
	}

	/**
	 * 后天
	 * 
	 * @return
	 */
	public static String getBermorgen() {
		SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
		Calendar date = Calendar.getInstance();
		long times = date.getTime().getTime() + 1000 * 60 * 60 * 48;
		date.setTime(new Date(times));
		return dfs.format(date.getTime());
	}

	/**
	 * 将字符串时间戳转换成时间戳
	 * 
	 * @param time
	 * @param type
	 * @return
	 */
	public static long getTimeStamp(String time, String type) {
		SimpleDateFormat sdf = new SimpleDateFormat(type);
		Date date;
		// On a parse failure this returns 0, as getStringToDate does.
		long timeStamp = 0;
		try {
			date = sdf.parse(time);
			timeStamp = date.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return timeStamp;
	}

	/**
	 * 将普通时间转为聊天时显示时间
	 */
	public static String getNewChatTime(long timesamp) {
		// Picks a label by how far the time lies from today in calendar fields. The same day and
		// the day before get a fixed word plus HH:mm. Two to six days back in the same week get a
		// weekday name. Every other time gets a month-day or full-year pattern that carries the
		// time-of-day word.
		String result = null;
		String ampm = "";
		Calendar today = Calendar.getInstance();
		Calendar otherDay = Calendar.getInstance();
		otherDay.setTimeInMillis(timesamp);
		int hourOfDay = otherDay.get(Calendar.HOUR_OF_DAY);
		// Sorts the hour of day into bands: 0–5, 6–11, exactly 12, 13–17 and 18–23 each get their
		// own word. For example, 14:30 falls in the 13–17 band.
		if (hourOfDay >= 0 && hourOfDay < 6) {
			ampm = "凌晨";
		} else if (hourOfDay >= 6 && hourOfDay < 12) {
			ampm = "早上";
		} else if (hourOfDay == 12) {
			ampm = "中午";
		} else if (hourOfDay > 12 && hourOfDay < 18) {
			ampm = "下午";
		} else if (hourOfDay >= 18) {
			ampm = "晚上";
		}
		// The Chinese characters and the time-of-day word are not ASCII pattern letters, so
		// SimpleDateFormat copies them as literal text around M, d and HH:mm.
		String timeFormatString = "M月d日 " + ampm + "HH:mm";
		String timeFormatyear = "yyyy年M月d日 " + ampm + "HH:mm";
		boolean isSameYear = today.get(Calendar.YEAR) == otherDay.get(Calendar.YEAR);
		if (isSameYear) {// 同一年
			boolean isSameMonth = today.get(Calendar.MONTH) == otherDay
					.get(Calendar.MONTH);
			if (isSameMonth) {// 同一月
				// Subtracts one day-of-month number from the other within a single month; for
				// example, today the 15th and a stamp on the 13th give 2. A future stamp gives a
				// negative value and lands in default.
				switch (today.get(Calendar.DATE) - otherDay.get(Calendar.DATE)) {
				case 0:// 当天
					result = "今天" + getHourAndMin(timesamp);
					break;
				case 1:// 昨天
					result = "昨天 " + getHourAndMin(timesamp);
					break;
				case 2:// 前天
				case 3:
				case 4:
				case 5:
				case 6:// 一星期内的日子
					// WEEK_OF_YEAR follows the default locale's first day of week, because this
					// Calendar never changes it.
					boolean isSameWeek = otherDay.get(Calendar.WEEK_OF_YEAR) == today
							.get(Calendar.WEEK_OF_YEAR);
					if (isSameWeek) {// 同一个星期
						// Day 1 is Sunday, and a Sunday stamp gets the month-day pattern instead
						// of a weekday name. Other days index dayNames, for example Wednesday (4)
						// gives index 3.
						if (otherDay.get(Calendar.DAY_OF_WEEK) == 1) {
							result = getTime(timesamp, timeFormatString);
						} else {
							result = dayNames[otherDay.get(Calendar.DAY_OF_WEEK) - 1]+getHourAndMin(timesamp);
						}
					} else {// 不同星期
						result = getTime(timesamp, timeFormatString);
					}
					break;
				default:// 超过一个星期
					result = getTime(timesamp, timeFormatString);
					break;
				}
			} else {// 不同月
				result = getTime(timesamp, timeFormatString);
			}
		} else {// 不是同一年
			result = getYearTime(timesamp, timeFormatyear);
		}
		return result;
	}

	/**
	 * Always gives 24-hour HH:mm in the local zone, which the chat labels append directly after
	 * their day words.
	 */
	public static String getHourAndMin(long time) {
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");// 24小时制
		Date date = new Date(time);
		return format.format(date);
	}

	/**
	 * 时间戳转换成带格式字符串
	 * 
	 * @param timestamp
	 * @param timeFormat
	 * @return
	 */
	public static String getTime(long timestamp, String timeFormat) {
		// Builds a new formatter on each call from the caller's pattern, so an invalid pattern
		// throws IllegalArgumentException here.
		SimpleDateFormat format = new SimpleDateFormat(timeFormat);
		Date date = new Date(timestamp);
		return format.format(date);
	}

	/**
	 * 时间戳转换成带格式字符串
	 * 
	 * @param timestamp
	 * @param timeFormatLast
	 * @return
	 */
	public static String getYearTime(long timestamp, String timeFormatLast) {
		// Works the same way as getTime; getNewChatTime calls it for stamps from another year.
		SimpleDateFormat formatss = new SimpleDateFormat(timeFormatLast);
		Date yearDate = new Date(timestamp);
		return formatss.format(yearDate);
	}

	/**
	 * 获取本周周一到周日的日期
	 * 
	 * @return
	 */
	public static List<String> getThisWeek() {
		// Returns two strings, not seven: index 0 is this week's Monday and index 1 is its Sunday,
		// both as yyyy-MM-dd.
		List<String> dataList = new ArrayList<String>();
		// 获取当前时间
		Calendar cal = Calendar.getInstance();
		// 将每周第一天设为星期一，默认是星期天
		cal.setFirstDayOfWeek(Calendar.MONDAY);
		// With Monday as the first day, setting DAY_OF_WEEK stays inside the Monday-to-Sunday week
		// that holds today, so Sunday lands six days after Monday rather than before it.
		cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);// 获取该星期的星期一
		Date monday = cal.getTime();
		cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);// 获取该星期的星期日
		Date sunday = cal.getTime();
		SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
		String mondayS = simpleDate.format(monday);// 格式化 周一 的日期
		String sundayS = simpleDate.format(sunday);// 格式化 周日 的日期
		dataList.add(mondayS);
		dataList.add(sundayS);
		return dataList;
	}

	/**
	 * 获取上周周一到周日的日期
	 * 
	 * @return
	 */
	public static List<String> getLastWeek() {
		List<String> dataList = new ArrayList<String>();
		// 获取当前时间
		Calendar cal = Calendar.getInstance();
		// 将每周第一天设为星期一，默认是星期天
		cal.setFirstDayOfWeek(Calendar.MONDAY);
		// The shift puts the Calendar in the previous week, and the two DAY_OF_WEEK sets then pick
		// that week's Monday and Sunday.
		cal.add(Calendar.DATE, -7); // 日期往前推一周
		cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);// 获取上周的星期一
		Date monday = cal.getTime();
		cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);// 获取上周的星期日
		Date sunday = cal.getTime();
		SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
		String mondayS = simpleDate.format(monday);// 格式化 周一 的日期
		String sundayS = simpleDate.format(sunday);// 格式化 周日 的日期
		dataList.add(mondayS);
		dataList.add(sundayS);
		return dataList;
	}

	/**
	 * 获取下周周一到周日的日期
	 * 
	 * @return
	 */
	public static List<String> getNextWeek() {
		List<String> dataList = new ArrayList<String>();
		// 获取当前时间
		Calendar cal = Calendar.getInstance();
		// 将每周第一天设为星期一，默认是星期天
		cal.setFirstDayOfWeek(Calendar.MONDAY);
		// Follows the same steps as getLastWeek with a forward shift, giving [next Monday, next
		// Sunday].
		cal.add(Calendar.DATE, 7); // 日期往后推一周
		cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);// 获取下周的星期一
		Date monday = cal.getTime();
		cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);// 获取下周的星期日
		Date sunday = cal.getTime();
		SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
		String mondayS = simpleDate.format(monday);// 格式化 周一 的日期
		String sundayS = simpleDate.format(sunday);// 格式化 周日 的日期
		dataList.add(mondayS);
		dataList.add(sundayS);
		return dataList;
	}

}
