/*
 * A spin-the-bottle screen. One button toggles between starting a long random spin of the bottle
 * image and turning it back to upright. Another button plays a sound and shows a random dare from
 * a fixed list. onCreate loads a banner ad, creates the two sound players and binds the views and
 * click listeners. The spinning flag and rotationDegrees carry state between consecutive
 * spin-button clicks, and onDestroy releases both players.
 */
package com.privefen.botellita;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class MainActivity extends AppCompatActivity {
    ImageView bottleImage;
    Button spinButton;
    TextView whoseTurnText;
    Button challengeButton;
    TextView challengeText;
    /**
     * Flipped by each spin-button click: false means the next click starts a spin, true means the
     * next click returns the bottle to upright.
     */
    boolean spinning = false;
    Random random;
    /**
     * The start branch sets this to a value from 360 to 3959. The stop branch reduces it modulo
     * 360, so the return animation begins at the angle where the spin ended.
     */
    int rotationDegrees;
    MediaPlayer spinSound;
    MediaPlayer challengeSound;
    private AdView adView;

    /**
     * The dare button picks an index uniformly from 0 up to the array length, so entries can be
     * added or removed without touching that code.
     */
    String[] challenges= {
            "Huele un calcetin",
            "Imita un simio",
            "Imita un cerdo",
            "Canta",
            "Cuenta un Chiste",
            "Parate en un pie por un Minuto",
            "Huele el pie de alguien",
            "Huele la axila de alguien",
            "Cuenta un secreto",
            "La mayoria decide el reto",
            "Imita a un perro",
            "¿Cual es tu mayor Vicio?",
            "¿Cual es tu mayor error en la vida?",
            "¿Te arrepientes de algo en esta vida?",
            " Di la mentira mas grande"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Publicidad
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //Tirada Sonido
        spinSound = MediaPlayer.create(this, R.raw.sonidogirar);

        //Sonido Challenge
        challengeSound = MediaPlayer.create(this, R.raw.bateriareto);


        //Object Random
        random = new Random();
        //Imagen Botella
        bottleImage = findViewById(R.id.botella);
        //Boton Gira
        spinButton= findViewById(R.id.btnGira);
        //Texto de WhoToTurn
        whoseTurnText= findViewById(R.id.txt_teToca);

        //Boton Reto
        challengeButton= findViewById(R.id.btn_reto);
        //Texto Reto
        challengeText= findViewById(R.id.txt_reto);

        //Animación Boton Gira
        spinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            if (spinning) {
                //Para la Botella
                rotationDegrees %= 360;
                // For example, a spin of 1000 degrees ends at 1000 % 360 = 280. The bottle then
                // turns from 280 to 360 over 360 ms around its centre, and setFillAfter keeps it
                // at that final angle.
                RotateAnimation rotateAnim = new RotateAnimation(rotationDegrees, 360,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                rotateAnim.setFillAfter(true);
                rotateAnim.setDuration(360);
                rotateAnim.setInterpolator(new AccelerateDecelerateInterpolator());
                bottleImage.startAnimation(rotateAnim);
                spinButton.setText("Girar");
                whoseTurnText.setText("Si te mueves Pierdes");
                spinning = false;
            } else {
                //Hace girar la botella
                rotationDegrees = random.nextInt(3600) + 360;
                RotateAnimation rotateAnim = new RotateAnimation(0, rotationDegrees,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                rotateAnim.setFillAfter(true);
                rotateAnim.setDuration(3600);
                rotateAnim.setInterpolator(new AccelerateDecelerateInterpolator());
                bottleImage.startAnimation(rotateAnim);
                spinning = true;
                spinButton.setText("Va de Nuevo");
                spinSound.start();
                whoseTurnText.setText("Si te señala cumple el Reto");
            }
            }
        });

        //Botón Challenge
        challengeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick (View view)
            {
                    challengeSound.start();
                    Random random = new Random();
                    // A local Random, separate from the field, picks the dare; each click chooses
                    // independently, so the same dare can repeat.
                    int index= random.nextInt(challenges.length);
                    challengeText.setText(challenges[index]);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both players are created once in onCreate and released only here, when the activity
        // ends.
        spinSound.release();
        challengeSound.release();
    }
}
