package com.zaltator;

import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;

/**
 * Singleton queue of tracked events. Events are taken from it one at a time by whoever polls for them;
 * taking blocks until an event is available.
 */
public class ZaltatorEventManager {
	private static ZaltatorEventManager instance = null;
	private final static Object lock = new Object();
	
	private LinkedBlockingQueue<ZaltatorEvent> eventQueue = new LinkedBlockingQueue<ZaltatorEvent>();
	
	private ZaltatorEventManager() {
	}

	/**
	 * Created lazily under the lock so that concurrent first calls share one instance.
	 */
	public static ZaltatorEventManager getInstance() {
		synchronized (lock) {
			if (instance == null) {
				instance = new ZaltatorEventManager();
			}

			return instance;
		}
	}
	
	public final void trackEvent(String eventName, JSONObject params) {
		ZaltatorEvent zaltatorEvent = new ZaltatorEvent(eventName, params);
		// The queue is unbounded, so adding never waits for a consumer.
		eventQueue.add(zaltatorEvent);
		MyLog.info("ZaltatorEventManager: tracked event [" + eventName + "]");
	}
	
	/**
	 * Blocks until an event arrives. Returns null if the waiting thread is interrupted, so callers
	 * must handle null.
	 */
	public final ZaltatorEvent takeEvent() {
		ZaltatorEvent result = null;
		try {
			result = eventQueue.take();
		} catch (InterruptedException e) {
			// do nothing 
		}
		
		if (result != null) {
			MyLog.info("ZaltatorEventManager: event [" + result.getEventName() + "] was collected");
		}
		
		return result;
	}
}
