/*
 * Uses the magnetic field sensor as a metal detector. A toggle button registers or unregisters a
 * sensor listener and starts or stops a radar sweep animation. Each sensor event computes the
 * total field strength and speeds up the sweep as the field grows. Above a threshold it also
 * vibrates and turns the readout and sweep red. The button's view tag, "off" or "on", records
 * whether scanning runs and is read by the click handler and onResume. showInputDialog changes the
 * threshold stored in maxMetalValue.
 */
package com.lanrania.module_custom.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.kongqw.radarscanviewlibrary.RadarScanView;
import com.lanrania.lib_base.utils.StatusBarUtils;
import com.lanrania.module_custom.R;

public class SurveyActivity extends AppCompatActivity {

    private Button btn_start;
    private SensorManager sensorManager;
    private Sensor magneticSensor;
    private TextView tvMetalValue;
    /**
     * Detection threshold in microtesla, 70 by default and replaced by any integer parsed in
     * showInputDialog.
     */
    private int maxMetalValue = 70;
    private RadarScanView radarScanView;
    private Vibrator vibrator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.INSTANCE.setStatusBarWhite(this,"#000000");
        setContentView(R.layout.activity_survey_layout);

        initObject();
    }

    private void initObject() {
        initView();

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        initButton();
    }

    private void initView() {
        tvMetalValue = findViewById(R.id.tvMetalValue);
        btn_start = findViewById(R.id.btn_start);
        radarScanView = findViewById(R.id.fbnklbjnk);
        // Alpha 0 hides the sweep until start sets it to 170.
        radarScanView.setRadarScanAlpha(0);
    }

    private void initButton() {
        btn_start.setOnClickListener(view -> {
            // The first click relies on a tag already present on the view, since this class only
            // writes it after a toggle; any value other than "off" takes the stop branch.
            if (view.getTag().equals("off")) {
                start();
                btn_start.setText("停止");
                view.setTag("on");
            } else {
                stop();
                btn_start.setText("开始");
                view.setTag("off");
            }
        });
    }

    private void start() {
        // 启动
        sensorManager.registerListener(magneticListener, magneticSensor, SensorManager.SENSOR_DELAY_NORMAL);
        radarScanView.startScan();
        radarScanView.setRadarScanAlpha(170);
    }

    private void stop() {
        // 结束全部任务
        sensorManager.unregisterListener(magneticListener);
        radarScanView.stopScan();
    }

    private final SensorEventListener magneticListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                // 磁场传感器数据
                // 单位为 uT 微特斯拉
                // 三维磁场总向量值
                float value = (float) Math.sqrt(event.values[0] * event.values[0] + event.values[1] * event.values[1] + event.values[2] * event.values[2]);
                String magneticValue = String.format("%.1f", value);
                // Maps field strength onto a sweep time: 1 gives 1800, 180 gives 400 and 50 gives
                // 1417, so stronger fields sweep faster. Values outside 1 to 180 are not clamped.
                int time = mapValue((int) value, 1, 180, 1800, 400);
                radarScanView.setRadarScanTime(time);
                // The float reading is compared with the integer threshold, so 70.4 counts as
                // detected at the default of 70.
                if (value > maxMetalValue) {
                    // Runs on every event above the threshold, so a strong field gives repeated
                    // 100 ms pulses.
                    vibrateDevice();
                    tvMetalValue.setText(magneticValue + "μT\n检测到金属");
                    tvMetalValue.setTextColor(Color.RED);
                    radarScanView.setRadarScanColor(0xFFEA3C3C);
                } else {
                    tvMetalValue.setText(magneticValue + "μT");
                    tvMetalValue.setTextColor(Color.WHITE);
                    radarScanView.setRadarScanColor(0xFF03F91C);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * Linear mapping from the range a..b onto c..d in integer arithmetic, where division truncates
     * toward zero. For example, (50-1)*(400-1800)/(180-1) = -68600/179 = -383, and adding 1800
     * gives 1417. Requires a != b.
     */
    public static int mapValue(int x, int a, int b, int c, int d) {
        // 映射函数
        return (x - a) * (d - c) / (b - a) + c;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the sweep again when the activity returns while scanning is off.
        if (btn_start.getTag().equals("off")) {
            radarScanView.setRadarScanAlpha(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the sensor listener so it stops updating this activity's views.
        stop();
    }

    private void vibrateDevice() {
        if (vibrator != null) {
            // 震动一段时间
            vibrator.vibrate(100); // 震动持续时间，单位为毫秒
        }
    }

    /**
     * The View parameter matches an XML onClick handler signature and is not used.
     */
    public void showInputDialog(View view) {
        // 创建 AlertDialog.Builder 对象
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // 设置对话框标题
        builder.setTitle("设置阈值");

        // 创建输入框对象
        final EditText input = new EditText(this);

        // 设置输入框初始内容
        input.setText(String.valueOf(maxMetalValue));
        // The plain number class allows digits only, without a minus sign.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setSingleLine();
        builder.setView(input);

        // 设置确认按钮的点击事件
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 获取用户输入的数据
                String userInput = input.getText().toString();
                // Empty input leaves the threshold unchanged and shows no toast.
                if (userInput.isEmpty()) {
                    return;
                }

                try {
                    // Digits beyond int range throw, leaving the old threshold in place. A new
                    // value applies from the next sensor event.
                    maxMetalValue = Integer.parseInt(userInput);
                } catch (NumberFormatException e) {
                    return;
                }
                // The toast shows the raw text, so typing "007" displays "007" while the threshold
                // becomes 7.
                processUserInput(userInput);
            }
        });

        // 设置取消按钮的点击事件
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 用户点击取消按钮时执行的操作
                dialog.cancel();
            }
        });

        // 创建 AlertDialog 对象并显示对话框
        builder.create().show();
    }

    private void processUserInput(String userInput) {
        // 处理用户输入的数据
        Toast.makeText(this, "阈值设置为: " + userInput, Toast.LENGTH_SHORT).show();
    }
}
