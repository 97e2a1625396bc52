/*
 * Measures time from construction: isTimeout and getCurrentPoint read the live clock, while the
 * getAll, getMinitus and getSeconds methods use the time frozen by end.
 */
package com.talviza.util;

/**
 * 通过记起始时间和目标时间之间的时间
 */
public class TimeSpan {

	/**
	 * Start time is taken when the object is created.
	 */
	private long beginTime = System.currentTimeMillis();

	/**
	 * Stays 0 until end is called, so earlier totals come out negative.
	 */
	private long endTime = 0;

	/**
	 * 默认超时时间
	 */
	private int timeout = 0;

	public TimeSpan(int seconds) {
		this.timeout = seconds;
	}

	public TimeSpan() {
	}

	/**
	 * 是否已经超时
	 */
	public boolean isTimeout() {
		long _micorSeconds = System.currentTimeMillis() - this.beginTime;
		// Integer division plus strict comparison: with timeout 5 it turns true only after 6 full
		// seconds, and with the default 0 after 1000 ms.
		if((_micorSeconds / 1000) > this.timeout){
			return true;
		}
		return false;
	}

	public TimePoint getCurrentPoint(){
		long _micorSeconds = System.currentTimeMillis() - this.beginTime;
		return new TimePoint(_micorSeconds);
	}

	public void end() {
		this.endTime = System.currentTimeMillis();
	}

	public long getAllMicroSeconds() {
		return (this.endTime - this.beginTime);
	}

	public long getAllSeconds() {
		return this.getAllMicroSeconds() / 1000;
	}

	public long getMinitus() {
		return this.getAllSeconds() / 60;
	}

	public long getSeconds() {
		return this.getAllSeconds() % 60;
	}

	/**
	 * With an 81-second sleep it prints about 81000, 81, 1 and 21.
	 */
	private static void main(String[] args) throws Exception {
		TimeSpan ts = new TimeSpan();
		Thread.sleep(81000);
		ts.end();

		System.out.println(ts.getAllMicroSeconds());
		System.out.println(ts.getAllSeconds());
		System.out.println(ts.getMinitus());
		System.out.println(ts.getSeconds());
	}
}
