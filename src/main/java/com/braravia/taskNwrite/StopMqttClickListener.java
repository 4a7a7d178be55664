/*
 * Dialog button handler that sends a STOP action to MqttService through startService, disconnects
 * the shared MQTT manager, and then lets the activity react through onMqttStopped.
 */
package com.braravia.taskNwrite;

import android.content.DialogInterface;
import android.content.Intent;

import com.braravia.mqtt.MqttManager;
import com.braravia.mqtt.MqttService;

final class StopMqttClickListener implements DialogInterface.OnClickListener {
    private WhiteBoardActivity activity;

    StopMqttClickListener(WhiteBoardActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int id) {
        Intent mqttService = new Intent(this.activity, MqttService.class);
        mqttService.setAction("MqttService.STOP");
        this.activity.startService(mqttService);
        MqttManager.getInstance().disconnect();
        this.activity.onMqttStopped();
    }
}
