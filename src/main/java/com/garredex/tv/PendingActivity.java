package com.garredex.tv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garredex.tv.splash.SplashActivity;

/**
 * 위젯, 알림을 눌렀을 때 열리는 화면. 받은 data 와 extras 를 그대로 앱 시작 화면에 넘기고 닫는다.
 */
public class PendingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(this, SplashActivity.class);
        intent.setData(getIntent().getData());
        if (getIntent().getExtras() != null)
            intent.putExtras(getIntent().getExtras());
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }
}
