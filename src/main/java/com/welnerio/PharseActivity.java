package com.welnerio;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.welnerio.core.FragmentNavigator;
import com.welnerio.fragment.pharsedetail.PharseDetailFragment;
import com.welnerio.model.Phrase;
import com.welnerio.ults.LifecycleListener;

import java.io.IOException;

public class PharseActivity extends BaseActivity {
    /**
     * Each instance owns its player, so destroying one screen releases only its own.
     */
    private MediaPlayer mediaPlayer;
    private int categoryId;
    private LifecycleListener lifecycleListener;
    private Phrase phrase;

    private void initFragment() {
        // A new player is made each time the activity sets up.
        mediaPlayer = new MediaPlayer();
        Bundle extras = getIntent().getExtras();
        // With no extras, categoryId stays 0 and phrase stays null, and the fragment is built from
        // those values.
        if (extras != null) {
            this.categoryId = extras.getInt("CATEGORY_ID_PARAM");
            this.phrase = extras.getParcelable("PHARSE_PARAM");
        }
        FragmentNavigator.getInstance().replaceFragment(getSupportFragmentManager(), PharseDetailFragment.newInstance(this.categoryId, this.phrase), R.id.frameLayout_container, false);
    }

    @Override
    public void onActivityReady(Bundle savedInstanceState) {
        initFragment();
    }

    public void playAudio(String filename) {
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The raw resource name is the filename plus "_f". For example, "hello" looks up
            // raw/hello_f, and getIdentifier gives 0 if no such resource exists; create then gives
            // null, and the current player is kept.
            MediaPlayer player = MediaPlayer.create(this, getResources().getIdentifier(filename + "_f", "raw", getPackageName()));
            if (player == null) {
                return;
            }
            mediaPlayer.release();
            mediaPlayer = player;
            mediaPlayer.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try, whether or not one of the catch blocks fired (not for a missing sound).
        mediaPlayer.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pharse;
    }

    @Override
    public LifecycleListener createLifecycleListener() {
        this.lifecycleListener = new LifecycleListener() {
            @Override
            public void onCreate() {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onResume() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onDestroy() {
                PharseActivity.this.mediaPlayer.release();
            }
        };
        return this.lifecycleListener;
    }
}
