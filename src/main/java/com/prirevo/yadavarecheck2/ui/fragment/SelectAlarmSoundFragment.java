/*
 * Lets the user pick one of five alarm sounds, marking the chosen row with a check image, playing
 * the sound as a preview and reporting the choice through the callback on each tap. The alarm
 * given to the constructor is marked when the view is created. A single MediaPlayer field holds
 * the current preview: each new preview first stops the previous one, and onDestroyView stops it
 * and drops the reference so playback ends with the view.
 */
package com.prirevo.yadavarecheck2.ui.fragment;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.data.model.enums.Alarms;

public class SelectAlarmSoundFragment extends BaseFragment {
    @BindView(R.id.select_alarm_alarm_1_container_check_checkbox)
    ImageView alarm1CheckBox;
    @BindView(R.id.select_alarm_alarm_2_container_check_checkbox)
    ImageView alarm2CheckBox;
    @BindView(R.id.select_alarm_alarm_3_container_check_checkbox)
    ImageView alarm3CheckBox;
    @BindView(R.id.select_alarm_alarm_4_container_check_checkbox)
    ImageView alarm4CheckBox;
    @BindView(R.id.select_alarm_alarm_default_container_check_checkbox)
    ImageView alarmDefaultCheckBox;

    /**
     * Null until the first preview and again after onDestroyView; a player that finished on its
     * own is released by its completion listener but stays referenced here.
     */
    private MediaPlayer player;
    /**
     * Initial selection only; taps change the check images and notify the callback but do not
     * update this field.
     */
    private Alarms alarm;

    private SelectAlarmSoundCallBack callback;

    public SelectAlarmSoundFragment(Alarms alarm, SelectAlarmSoundCallBack callback) {
        setTitle("SelectAlarmSoundFragment");
        this.alarm = alarm;
        this.callback = callback;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root layout params are not resolved against
        // a container.
        View view = inflater.inflate(R.layout.frg_select_alarm_sound, null);
        ButterKnife.bind(this, view);

        // alarm must be non-null here, since a switch over a null enum throws
        // NullPointerException.
        updateSelection(alarm);
        return view;
    }

    @OnClick({R.id.select_alarm_alarm_1_container, R.id.select_alarm_alarm_2_container, R.id.select_alarm_alarm_3_container, R.id.select_alarm_alarm_4_container, R.id.select_alarm_alarm_default_container})
    public void onViewClicked(View view) {
        // Each case runs the same three steps in order: mark the row, start its preview, then
        // notify the callback; a null callback throws only after the preview has started.
        switch (view.getId()) {
            case R.id.select_alarm_alarm_1_container:
                updateSelection(Alarms.ALARM_1);
                playAlarm(Alarms.ALARM_1);
                callback.onAlarmSelected(Alarms.ALARM_1);
                break;
            case R.id.select_alarm_alarm_2_container:
                updateSelection(Alarms.ALARM_2);
                playAlarm(Alarms.ALARM_2);
                callback.onAlarmSelected(Alarms.ALARM_2);
                break;
            case R.id.select_alarm_alarm_3_container:
                updateSelection(Alarms.ALARM_3);
                playAlarm(Alarms.ALARM_3);
                callback.onAlarmSelected(Alarms.ALARM_3);
                break;
            case R.id.select_alarm_alarm_4_container:
                updateSelection(Alarms.ALARM_4);
                playAlarm(Alarms.ALARM_4);
                callback.onAlarmSelected(Alarms.ALARM_4);
                break;
            case R.id.select_alarm_alarm_default_container:
                updateSelection(Alarms.ALARM_DEFAULT);
                playAlarm(Alarms.ALARM_DEFAULT);
                callback.onAlarmSelected(Alarms.ALARM_DEFAULT);
                break;
        }
    }

    /**
     * Sets the check image on one row and clears the other four with resource 0, which removes the
     * image; an Alarms value without its own case clears all five.
     */
    private void updateSelection(Alarms alarm) {
        switch (alarm) {
            case ALARM_1:
                alarm1CheckBox.setImageResource(R.drawable.ic_select_alarm_check);
                alarm2CheckBox.setImageResource(0);
                alarm3CheckBox.setImageResource(0);
                alarm4CheckBox.setImageResource(0);
                alarmDefaultCheckBox.setImageResource(0);
                break;
            case ALARM_2:
                alarm1CheckBox.setImageResource(0);
                alarm2CheckBox.setImageResource(R.drawable.ic_select_alarm_check);
                alarm3CheckBox.setImageResource(0);
                alarm4CheckBox.setImageResource(0);
                alarmDefaultCheckBox.setImageResource(0);
                break;
            case ALARM_3:
                alarm1CheckBox.setImageResource(0);
                alarm2CheckBox.setImageResource(0);
                alarm3CheckBox.setImageResource(R.drawable.ic_select_alarm_check);
                alarm4CheckBox.setImageResource(0);
                alarmDefaultCheckBox.setImageResource(0);
                break;
            case ALARM_4:
                alarm1CheckBox.setImageResource(0);
                alarm2CheckBox.setImageResource(0);
                alarm3CheckBox.setImageResource(0);
                alarm4CheckBox.setImageResource(R.drawable.ic_select_alarm_check);
                alarmDefaultCheckBox.setImageResource(0);
                break;
            case ALARM_DEFAULT:
                alarm1CheckBox.setImageResource(0);
                alarm2CheckBox.setImageResource(0);
                alarm3CheckBox.setImageResource(0);
                alarm4CheckBox.setImageResource(0);
                alarmDefaultCheckBox.setImageResource(R.drawable.ic_select_alarm_check);
                break;
            default:
                alarm1CheckBox.setImageResource(0);
                alarm2CheckBox.setImageResource(0);
                alarm3CheckBox.setImageResource(0);
                alarm4CheckBox.setImageResource(0);
                alarmDefaultCheckBox.setImageResource(0);
                break;
        }
    }

    private void stopPreview() {
        // Stop and release run only while the player is playing; a finished preview has already
        // released itself in its completion listener. Any exception from isPlaying or stop on such
        // a player is swallowed by the empty catch, so the next preview can still start.
        try {
            if (player != null) {
                if (player.isPlaying()) {
                    player.stop();
                    player.release();
                }
            }
        } catch (Exception e) {

        }
    }

    private void playAlarm(Alarms alarm) {
        stopPreview();
        // A new player is created for every preview from the alarm's Uri, with the activity as
        // context, so the fragment must be attached when a row is tapped.
        player = MediaPlayer.create(getActivity(), alarm.getUri());
        player.start();
        // A preview that plays to the end releases its own player, leaving the field pointing at
        // it until the next preview or onDestroyView.
        player.setOnCompletionListener(mp -> {
            mp.release();
        });
    }

    @Override
    public void onDestroyView() {
        // Stopping before super.onDestroyView ends playback together with the view; nulling the
        // field means a later view starts with no player.
        stopPreview();
        player = null;
        super.onDestroyView();
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface SelectAlarmSoundCallBack {
        void onAlarmSelected(Alarms alarm);
    }
}
