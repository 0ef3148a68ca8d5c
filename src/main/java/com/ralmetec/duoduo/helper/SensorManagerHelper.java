/*
 * Detects a shake from accelerometer readings and reports it through OnShakeListener. The
 * constructor registers the listener immediately. start and stop switch registration on and off,
 * and isRegister keeps repeated starts from registering twice. A reading is used only if it comes
 * at least 50 ms after the previous used one. It is compared with the stored last x, y and z, and
 * the change per millisecond, scaled by 10000, is tested against the threshold. Shakes within 2 s
 * of the last reported one are dropped.
 */
package com.ralmetec.duoduo.helper;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class SensorManagerHelper implements SensorEventListener { // 实现SensorEventListener监听器
	private Context context;
	private OnShakeListener onShakeListener;
	private SensorManager sensorManager;// 传感器管理对象
	private Sensor sensor;// 传感器对象
	private final int SPEED_SHRESHOLD = 5000;// 速度阈值，当摇晃速度达到这个阈值后就会调用震动监听器
	private final int UPTATE_INTERVAL_TIME = 50;// 两次检测的时间间隔
	/**
	 * Minimum gap in milliseconds between two reported shakes.
	 */
	private final int SHAKE_INTERVAL_TIME = 2000;
	private long lastUpdateTime;// 上次检测时间
	private long lastShakeTime;// 上次响应时间

	private float lastX;// 上次检测时，加速度在x轴上的分量
	private float lastY;// 上次检测时，加速度在y轴上的分量
	private float lastZ;// 上次检测时，加速度在z轴上的分量
	private boolean isRegister = false;

	// 构造器
	public SensorManagerHelper(Context context) {
		this.context = context;
		start();
	}

	// 传感器开始软件
	public void start() {
		sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);// 获得传感器管理器
		// The accelerometer is looked up once and kept for later calls to start.
		if (sensorManager != null && sensor == null) {
			sensor = sensorManager
					.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);// 加速度传感器
		}
		if (isRegister)
			return;
		if (sensor != null) {// 判断是否获得了传感器
			// 注册监听器
			sensorManager.registerListener(this, sensor,
					SensorManager.SENSOR_DELAY_GAME);
			// 参数三，检测的精准度
			isRegister = true;
		}
	}

	// 传感器停止软件
	public void stop() {
		sensorManager.unregisterListener(this, sensor);//注销监听
		isRegister = false;
	}

	// 摇晃监听接口
	public interface OnShakeListener {
		void onShake();
	}

	public void setOnShakeListener(OnShakeListener listener) {
		onShakeListener = listener;
	}

	// 重力感应器感应获得变化数据
	public void onSensorChanged(SensorEvent event) {
		// 现在检测时间
		long currentUpdateTime = System.currentTimeMillis();
		// 两次检测的时间间隔
		long timeInterval = currentUpdateTime - lastUpdateTime;
		// 判断是否达到了检测时间间隔
		if (timeInterval < UPTATE_INTERVAL_TIME)
			return;
		// 现在的时间变成last时间
		lastUpdateTime = currentUpdateTime;

		// 获得x,y,z坐标
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		// 获得x,y,z的变化值
		float deltaX = x - lastX;
		float deltaY = y - lastY;
		float deltaZ = z - lastZ;
		// 将现在的坐标变成last坐标
		lastX = x;
		lastY = y;
		lastZ = z;
		// Worked case: a change vector of length 25 over 50 ms gives 25 / 50 * 10000 = 5000,
		// exactly the threshold, so it counts. On the first reading lastUpdateTime is 0, so the
		// interval is the whole clock value and the speed is near zero.
		double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ
				* deltaZ)
				/ timeInterval * 10000;
		// 达到速度阀值，发出提示
		if (speed >= SPEED_SHRESHOLD) {
			if (onShakeListener != null) {
				long currentShakeTime = System.currentTimeMillis();
				// lastShakeTime moves only when a shake is reported, so the 2 s gap is measured
				// from the last reported shake.
				if(currentShakeTime - lastShakeTime < SHAKE_INTERVAL_TIME) {
					//两次摇一摇响应时间小于2秒则不再执行
					return;
				}
				onShakeListener.onShake();
				lastShakeTime = currentShakeTime;
			}
		}
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
