/*
 * Splits an elapsed time in milliseconds into minutes, leftover seconds and leftover milliseconds;
 * for example 81500 gives 1, 21 and 500.
 */
package com.talviza.util;

public class TimePoint {
	/**
	 * 毫秒
	 */
	private long microSeconds = 0;

	public TimePoint(long microSeconds) {
		this.microSeconds = microSeconds;
	}

	public long getAllMicroSeconds() {
		return this.microSeconds;
	}

	public long getAllSeconds() {
		return microSeconds / 1000;
	}

	public long getMinitus() {
		return getAllSeconds() / 60;
	}

	public long getSeconds() {
		return getAllSeconds() % 60;
	}

	public long getMicorSeconds() {
		return (microSeconds % 1000);
	}
}
