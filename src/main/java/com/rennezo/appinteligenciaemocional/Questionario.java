/*
 * Records one mood entry per change on a questionnaire screen: the user picks a feeling from one
 * of two radio groups and a level on a RatingBar. Each choice is kept in a field (fellingValue,
 * ratingValue). Once both have been set, every later rating change or feeling pick inserts another
 * row through the app's content provider, with date-time, time, weekday, feeling and rating. It
 * then offers a dialog that either ends the process or opens the Relatorio fragment. Feelings in
 * the second group also queue randomly chosen support toasts and delay the dialog. onCreateView
 * must run first, since all listener setup reads viewQuestionario.
 */
package com.rennezo.appinteligenciaemocional;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class Questionario extends Fragment  {

    /**
     * Looked up and wired in addListenerOnRatingBar; the listener reads its value from the
     * callback argument rather than from this field.
     */
    private RatingBar ratingBar;
    private Button button;

    /**
     * ratingValue is String.valueOf of the last reported rating, e.g. 3.5f becomes "3.5", and
     * stays null until the bar first reports a change. fellingValue is the localized resource text
     * of the last recognised feeling. diaSemana is written and returned by diaSemana().
     */
    private String ratingValue,
                  fellingValue,
                  diaSemana;

    /**
     * Preference key whose boolean value decides, in onCreateView, whether an ad is requested or
     * the scroll view is stretched instead.
     */
    final String removerPublicidade = "removerPublicidade";

    /**
     * Default shared preferences of the host activity, read once per onCreateView call.
     */
    SharedPreferences mPrefs;
    /**
     * Holds the Relatorio fragment created by the most recent negative-button click, replaced on
     * each click.
     */
    Fragment newFragment = null;

    /**
     * Root of the inflated layout, stored so the listener setup methods and their callbacks can
     * find the widgets; it must be assigned before those methods run or findViewById throws
     * NullPointerException.
     */
    private View viewQuestionario;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with a null root, so the fragment framework attaches the returned view to its
        // container afterwards.
        View view = inflater.inflate(R.layout.frag_questionario, null);

        viewQuestionario = view;

        mPrefs = PreferenceManager.getDefaultSharedPreferences(this.getActivity());
        // Missing key defaults to false, so ads are requested until the preference has been stored
        // as true.
        Boolean compraRemPropRealizada = mPrefs.getBoolean(removerPublicidade, false);

        // Not true loads a banner into adView. True skips the ad request entirely and gives the
        // scroll view full width, full height and weight 1.0, so it takes the space in its layout.
        if (compraRemPropRealizada != true) {
            AdView mAdView = (AdView) viewQuestionario.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else {
            ScrollView sv = (ScrollView) viewQuestionario.findViewById(R.id.scrollQuestionario);
            LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            sv.setLayoutParams(scrollParams);
        }

        // These run after viewQuestionario is set; each registers callbacks that share the two
        // fields above, so the order among them does not change what gets saved.
        addListenerOnRatingBar();
        addListenerOnButton();
        addListenerRadioGroupColuna1();
        addListenerRadioGroupColuna2();

        return view;
    }


    /**
     * Maps the six values to the provider's column keys and inserts one row at qeApp.CONTENT_URI;
     * the returned Uri is ignored. Every caller here passes the empty string for detalhes, whose
     * key has no leading underscore unlike the others.
     */
    protected void adicionarBD(String data, String hora, String dia, String emocao, String ansiedade, String detalhes) {
        ContentValues values = new ContentValues();

        values.put("_data", data);
        values.put("_hora", hora);
        values.put("_diasemana", dia);
        values.put("_emocao", emocao);
        values.put("_ansiedade", ansiedade);
        values.put("detalhes", detalhes);

        // getActivity() returns null once the fragment is detached, so this must only be called
        // while the fragment is attached, as it is from the UI callbacks here.
        getActivity().getContentResolver().insert(InteligenciaEmocionalProvider.qeApp.CONTENT_URI, values);

    }


    /**
     * Registers the rating callback. The saved row uses whichever feeling was picked last, so
     * changing the rating after a feeling is chosen stores a second row with the same feeling.
     */
    public void addListenerOnRatingBar() {

        ratingBar = (RatingBar) viewQuestionario.findViewById(R.id.ratingBar);

                ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

                    public void onRatingChanged(RatingBar ratingBar, float rating,
                                                boolean fromUser) {

                        // The listener also fires for changes not made by the user; fromUser is
                        // not checked, so those are stored too. A rating of 0 becomes "0.0", which
                        // is non-null and still saves.
                        ratingValue = String.valueOf(rating);

                        // ratingValue was just assigned, so in practice this waits only for a
                        // feeling; until one is picked, rating changes are remembered but nothing
                        // is inserted.
                        if ((fellingValue != null) && (ratingValue != null)) {

                            // SimpleDateFormat with only a pattern uses the default locale and
                            // time zone; hoje carries date and time together, while agora repeats
                            // just the time for its own column.
                            SimpleDateFormat data = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String hoje = data.format(new Date());

                            SimpleDateFormat hora = new SimpleDateFormat("HH:mm:ss");
                            String agora = hora.format(new Date());

                            // This local shadows the field of the same name; the method call still
                            // writes the field as a side effect.
                            String diaSemana = diaSemana();

                            adicionarBD(hoje, agora, diaSemana, fellingValue, ratingValue, "");

                            // Shown right after the insert returns; the insert runs on the UI
                            // thread, so the toast follows the write.
                            Toast.makeText(getActivity(), R.string.texto_dadosSalvos, Toast.LENGTH_LONG).show();

                            // Cancelable, so Back or a touch outside closes the dialog without
                            // exiting or navigating; both fields keep their values, and the next
                            // change saves again.
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                            builder1.setMessage(R.string.fechar_app);
                            builder1.setCancelable(true);
                            // Dismisses first, then ends the whole process 1500 ms later via
                            // System.exit(0), with no further fragment lifecycle callbacks
                            // guaranteed.
                            builder1.setPositiveButton(R.string.sim,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            // A Handler built with no arguments binds to the
                                            // current thread's Looper; click callbacks run on the
                                            // main thread, so the Runnable runs there too.
                                            Handler handler = new Handler();
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    System.exit(0);
                                                }
                                            }, 1500);
                                        }
                                    });
                            // Swaps whatever is in R.id.mainFrame for a new Relatorio and records
                            // the transaction on the back stack under the name "???", so Back
                            // returns to this questionnaire.
                            builder1.setNegativeButton(R.string.nao,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();

                                            newFragment = new Relatorio();
                                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                            transaction.replace(R.id.mainFrame, newFragment);
                                            transaction.addToBackStack("???");
                                            transaction.commit();
                                        }
                                    });

                            // create() builds the dialog from the builder's settings and show()
                            // displays it at once, while the toast above is still visible.
                            AlertDialog alert11 = builder1.create();
                            alert11.show();
                        }
                    }
                });
    }


    /**
     * Handles the first column of feelings. A valid pick clears the second column, stores the
     * feeling text and, if a rating exists, saves and shows the dialog immediately.
     */
    public void addListenerRadioGroupColuna1(){

        final RadioGroup rg = (RadioGroup) viewQuestionario.findViewById(R.id.rdGrupo01);

        rg.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener()  {

                    public void onCheckedChanged(RadioGroup group, int checkedId)  {

                        // clearCheck() also calls this listener, with the id being unchecked and
                        // then with -1. Neither is a new answer, so nothing is saved for them.
                        if (checkedId == -1 || !((RadioButton) group.findViewById(checkedId)).isChecked()) {
                            return;
                        }

                        Random rn = new Random();

                        // Keeps at most one feeling checked across the two groups.
                        RadioGroup rgt02 = (RadioGroup) viewQuestionario.findViewById(R.id.rdGrupo02);
                        // getCheckedRadioButtonId() is -1 when nothing is checked, so clearCheck()
                        // and its listener callbacks only run when the other group actually has a
                        // selection.
                        if (rgt02.getCheckedRadioButtonId() != -1) {
                            rgt02.clearCheck();
                        }

                        // An id not listed here leaves fellingValue unchanged.
                        switch (checkedId) {
                            case R.id.radio0:
                                // getString returns the text for the current locale, so the stored
                                // feeling is in whatever language the device used at save time.
                                fellingValue = getResources().getString(R.string.texto_muitoFeliz);
                                break;
                            case R.id.radio1:
                                fellingValue = getResources().getString(R.string.texto_feliz);
                                break;
                            case R.id.radio2:
                                fellingValue = getResources().getString(R.string.texto_tranquilo);
                                break;
                            case R.id.radio8:
                                fellingValue = getResources().getString(R.string.texto_apaixonado);
                                break;
                            case R.id.radio9:
                                fellingValue = getResources().getString(R.string.texto_cansado);
                                break;
                            case R.id.radio11:
                                fellingValue = getResources().getString(R.string.texto_agradecido);
                                break;
                            case R.id.radio12:
                                fellingValue = getResources().getString(R.string.texto_sexy);
                                break;
                            case R.id.radio13:
                                fellingValue = getResources().getString(R.string.texto_carinhoso);
                                break;
                            case R.id.radio14:
                                fellingValue = getResources().getString(R.string.texto_disposto);
                                break;
                            case R.id.radio15:
                                fellingValue = getResources().getString(R.string.texto_anjo);
                                break;
                            case R.id.radio16:
                                fellingValue = getResources().getString(R.string.texto_engracado);
                                break;
                            case R.id.radio17:
                                fellingValue = getResources().getString(R.string.texto_timido);
                                break;
                        }

                        // Same rule as the rating listener: ratingValue is null until the bar has
                        // reported once, so picking a feeling first only stores it and waits.
                        if ((fellingValue != null) && (ratingValue != null)) {

                            SimpleDateFormat data = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String hoje = data.format(new Date());

                            SimpleDateFormat hora = new SimpleDateFormat("HH:mm:ss");
                            String agora = hora.format(new Date());

                            String diaSemana = diaSemana();

                            adicionarBD(hoje, agora, diaSemana, fellingValue, ratingValue, "");

                            Toast.makeText(getActivity(), R.string.texto_dadosSalvos, Toast.LENGTH_LONG).show();


                            // Built and shown directly, with no delay, because this group queues
                            // no support toasts before the dialog.
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                            builder1.setMessage(R.string.fechar_app);
                            builder1.setCancelable(true);
                            builder1.setPositiveButton(R.string.sim,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            Handler handler = new Handler();
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    System.exit(0);
                                                }
                                            }, 1500);
                                        }
                                    });
                            builder1.setNegativeButton(R.string.nao,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();

                                            newFragment = new Relatorio();
                                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                            transaction.replace(R.id.mainFrame, newFragment);
                                            transaction.addToBackStack("???");
                                            transaction.commit();
                                        }
                                    });

                            AlertDialog alert11 = builder1.create();
                            alert11.show();
                        }
                    }
                });
    }


    /**
     * Handles the second column of feelings. Besides storing the feeling, many cases queue support
     * toasts, and the save-and-dialog step delays the dialog.
     */
    public void addListenerRadioGroupColuna2(){

        final RadioGroup rg = (RadioGroup) viewQuestionario.findViewById(R.id.rdGrupo02);

        rg.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener()  {

                    public void onCheckedChanged(RadioGroup group, int checkedId)  {

                        // clearCheck() also calls this listener, with the id being unchecked and
                        // then with -1. Neither is a new answer, so nothing is saved for them.
                        if (checkedId == -1 || !((RadioButton) group.findViewById(checkedId)).isChecked()) {
                            return;
                        }

                        // Source of the draw that chooses one of the three support messages in the
                        // cases below.
                        Random rn = new Random();

                        // Mirror of the rule in addListenerRadioGroupColuna1: checking a button
                        // here clears group 01, whose listener then returns at its first check.
                        RadioGroup rgt01 = (RadioGroup) viewQuestionario.findViewById(R.id.rdGrupo01);
                        if (rgt01.getCheckedRadioButtonId() != -1) {
                            rgt01.clearCheck();
                        }

                        // Ids not listed leave fellingValue unchanged, just as in the first group,
                        // so an unknown id can still trigger a save with the previous feeling.
                        switch (checkedId) {
                            case R.id.radio3:
                                fellingValue = getResources().getString(R.string.texto_triste);
                                int minimoTriste = 1;
                                // The range is 3 and nextInt(3) yields 0, 1 or 2, so adding the
                                // minimum of 1 gives 1 to 3 and exactly one of the three ifs below
                                // matches. For example, nextInt returning 1 gives 2, which shows
                                // apoio_triste02.
                                int rangeTriste = (3 - 1) + 1;
                                int randomNumTriste =  rn.nextInt(rangeTriste) + minimoTriste;

                                if (randomNumTriste == 1){
                                    // The same toast is queued twice, so with LENGTH_LONG it
                                    // appears twice in a row rather than once.
                                    for (int i = 0; i < 2; i++) {
                                        Toast.makeText(getActivity(), R.string.apoio_triste01, Toast.LENGTH_LONG).show();
                                    }
                                }
                                if (randomNumTriste == 2){
                                    for (int i = 0; i < 2; i++) {
                                        Toast.makeText(getActivity(), R.string.apoio_triste02, Toast.LENGTH_LONG).show();
                                    }
                                }
                                if (randomNumTriste == 3) {
                                    for (int i = 0; i < 2; i++) {
                                        Toast.makeText(getActivity(), R.string.apoio_triste03, Toast.LENGTH_LONG).show();
                                    }
                                }

                                break;
                            case R.id.radio4:
                                fellingValue = getResources().getString(R.string.texto_muitoTriste);
                                int minimoMuitoTriste = 1;
                                int rangeMuitoTriste = (3 - 1) + 1;
                                // Same 1 to 3 draw as the case above, e.g. nextInt returning 0
                                // gives 1 and selects apoio_muitotriste01.
                                int randomNumMuitoTriste =  rn.nextInt(rangeMuitoTriste) + minimoMuitoTriste;
                                if (randomNumMuitoTriste == 1){
                                    for (int i = 0; i < 2; i++) {
                                        Toast.makeText(getActivity(), R.string.apoio_muitotriste01, Toast.LENGTH_LONG).show();
                                    }
                                }
                                if (randomNumMuitoTriste == 2){
                                    for (int i = 0; i < 2; i++) {
                                        Toast.makeText(getActivity(), R.string.apoio_muitotriste02, Toast.LENGTH_LONG).show();
                                    }
                                }
                                if (randomNumMuitoTriste == 3){
                                    for (int i = 0; i < 2; i++) {
                                        Toast.makeText(getActivity(), R.string.apoio_muitotriste03, Toast.LENGTH_LONG).show();
                                    }
                                }

                                break;
                            case R.id.radio5:
                                fellingValue = getResources().getString(R.string.texto_semPaciencia);
                                int minimoSemPac = 1;
                                int rangeSemPac = (3 - 1) + 1;
                                // Same 1 to 3 draw, selecting one of the three apoio_sempaciencia
                                // messages.
                                int randomNumSemPac =  rn.nextInt(rangeSemPac) + minimoSemPac;
                                if (randomNumSemPac == 1){
                                    for (int i = 0; i < 2; i++) {
                                        Toast.makeText(getActivity(), R.string.apoio_sempaciencia01, Toast.LENGTH_LONG).show();
                                    }
                                }
                                if (randomNumSemPac == 2){
                                    for (int i = 0; i < 2; i++) {
                                        Toast.makeText(getActivity(), R.string.apoio_sempaciencia02, Toast.LENGTH_LONG).show();
                                    }
                                }
                                if (randomNumSemPac == 3){
                                    for (int i = 0; i < 2; i++) {
                                        Toast.makeText(getActivity(), R.string.apoio_sempaciencia03, Toast.LENGTH_LONG).show();
                                    }
                                }

                                break;
                            case R.id.radio6:
                                fellingValue = getResources().getString(R.string.texto_comRaiva);
                                int minimoComRaiva = 1;
                                int rangeComRaiva = (3 - 1) + 1;
                                // Same 1 to 3 draw; the chosen message is queued three times in
                                // this case instead of two.
                                int randomNumComRaiva =  rn.nextInt(rangeComRaiva) + minimoComRaiva;
                                if (randomNumComRaiva == 1){
                                    for (int i = 0; i < 3; i++) {
                                        Toast.makeText(getActivity(), R.string.apoio_comraiva01, Toast.LENGTH_LONG).show();
                                    }
                                }
                                if (randomNumComRaiva == 2){
                                    for (int i = 0; i < 3; i++) {
                                        Toast.makeText(getActivity(), R.string.apoio_comraiva02, Toast.LENGTH_LONG).show();
                                    }
                                }
                                if (randomNumComRaiva == 3) {
                                    for (int i = 0; i < 3; i++) {
                                        Toast.makeText(getActivity(), R.string.apoio_comraiva03, Toast.LENGTH_LONG).show();
                                    }
                                }
                                break;
                            case R.id.radio7:
                                fellingValue = getResources().getString(R.string.texto_comCiumes);
                                // Only one message exists for this feeling, so there is no draw;
                                // it is queued twice.
                                for (int i = 0; i < 2; i++) {
                                    Toast.makeText(getActivity(), R.string.apoio_comciumes01, Toast.LENGTH_LONG).show();
                                }
                                break;
                            case R.id.radio10:
                                fellingValue = getResources().getString(R.string.texto_preocupado);
                                int minimoPreocupado = 1;
                                int rangePreocupado = (3 - 1) + 1;
                                // Same 1 to 3 draw, selecting one of the three apoio_preocupado
                                // messages.
                                int randomNumPreocupado =  rn.nextInt(rangePreocupado) + minimoPreocupado;
                                if (randomNumPreocupado == 1){
                                    for (int i = 0; i < 2; i++) {
                                        Toast.makeText(getActivity(), R.string.apoio_preocupado01, Toast.LENGTH_LONG).show();
                                    }
                                }
                                if (randomNumPreocupado == 2){
                                    for (int i = 0; i < 2; i++) {
                                        Toast.makeText(getActivity(), R.string.apoio_preocupado02, Toast.LENGTH_LONG).show();
                                    }
                                }
                                if (randomNumPreocupado == 3){
                                    for (int i = 0; i < 2; i++) {
                                        Toast.makeText(getActivity(), R.string.apoio_preocupado03, Toast.LENGTH_LONG).show();
                                    }
                                }

                                break;
                            case R.id.radio18:
                                // This case, radio19 and radio22 only store the feeling and queue
                                // no toast.
                                fellingValue = getResources().getString(R.string.texto_pensativo);
                                break;
                            case R.id.radio19:
                                fellingValue = getResources().getString(R.string.texto_incredulo);
                                break;
                            case R.id.radio20:
                                fellingValue = getResources().getString(R.string.texto_arrependido);
                                // A single fixed message, queued twice, as in the radio21 case
                                // below.
                                for (int i = 0; i < 2; i++) {
                                    Toast.makeText(getActivity(), R.string.apoio_arrependido01, Toast.LENGTH_LONG).show();
                                }
                                break;
                            case R.id.radio21:
                                fellingValue = getResources().getString(R.string.texto_vingativo);
                                for (int i = 0; i < 2; i++) {
                                    Toast.makeText(getActivity(), R.string.apoio_vingativo01, Toast.LENGTH_LONG).show();
                                }
                                break;
                            case R.id.radio22:
                                fellingValue = getResources().getString(R.string.texto_doente);
                                break;
                            case R.id.radio23:
                                fellingValue = getResources().getString(R.string.texto_desiludido);
                                int minimoDesiludido = 1;
                                int rangeDesiludido = (3 - 1) + 1;
                                // Same 1 to 3 draw, selecting one of the three apoio_desiludido
                                // messages.
                                int randomNumDesiludido =  rn.nextInt(rangeDesiludido) + minimoDesiludido;
                                if (randomNumDesiludido == 1){
                                    for (int i = 0; i < 2; i++) {
                                        Toast.makeText(getActivity(), R.string.apoio_desiludido01, Toast.LENGTH_LONG).show();
                                    }
                                }
                                if (randomNumDesiludido == 2){
                                    for (int i = 0; i < 2; i++) {
                                        Toast.makeText(getActivity(), R.string.apoio_desiludido02, Toast.LENGTH_LONG).show();
                                    }
                                }
                                if (randomNumDesiludido == 3){
                                    for (int i = 0; i < 2; i++) {
                                        Toast.makeText(getActivity(), R.string.apoio_desiludido03, Toast.LENGTH_LONG).show();
                                    }
                                }
                                break;
                        }

                        // The row is inserted immediately; only the dialog below is delayed.
                        if ((fellingValue != null) && (ratingValue != null)) {

                            SimpleDateFormat data = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String hoje = data.format(new Date());

                            SimpleDateFormat hora = new SimpleDateFormat("HH:mm:ss");
                            String agora = hora.format(new Date());

                            String diaSemana = diaSemana();

                            adicionarBD(hoje, agora, diaSemana, fellingValue, ratingValue, "");


                            // This toast is queued after any support toasts from the switch, so it
                            // shows after them.
                            Toast.makeText(getActivity(), R.string.texto_dadosSalvos, Toast.LENGTH_LONG).show();



                            // The dialog is posted 3500 ms after the save, while the queued toasts
                            // are being shown; a pick with no support toast is still delayed.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The user may have left this screen during the delay.
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    // getActivity() is read when the Runnable runs, so the dialog
                                    // uses whichever activity hosts the fragment at that moment.
                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                                    builder1.setMessage(R.string.fechar_app);
                                    builder1.setCancelable(true);
                                    builder1.setPositiveButton(R.string.sim,
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.dismiss();
                                                    Handler handler = new Handler();
                                                    handler.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            System.exit(0);
                                                        }
                                                    }, 1500);
                                                }
                                            });
                                    builder1.setNegativeButton(R.string.nao,
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.dismiss();

                                                    // Same navigation as the other two dialogs:
                                                    // Relatorio replaces mainFrame and Back returns
                                                    // here.
                                                    newFragment = new Relatorio();
                                                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                                    transaction.replace(R.id.mainFrame, newFragment);
                                                    transaction.addToBackStack("???");
                                                    transaction.commit();
                                                }
                                            });

                                    AlertDialog alert11 = builder1.create();
                                    alert11.show();
                                }
                            }, 3500);
                        }
                    }
                });
    }

    /**
     * Maps the current weekday to a localized resource string, stores it in the diaSemana field
     * and returns it. Calendar.getInstance() uses the default time zone, so the weekday follows
     * the device clock. DAY_OF_WEEK is always SUNDAY (1) through SATURDAY (7), so one case always
     * matches; for example MONDAY is 2 and yields texto_diasemanaSegunda.
     */
    public String diaSemana (){

        final Calendar calendar = Calendar.getInstance();
        final int dia = calendar.get(Calendar.DAY_OF_WEEK);

        switch ( dia )
        {
            case Calendar.SUNDAY:
                diaSemana =  getResources().getString(R.string.texto_diasemanaDomingo);
                break;

            case Calendar.MONDAY:
                diaSemana =  getResources().getString(R.string.texto_diasemanaSegunda);
                break;

            case Calendar.TUESDAY:
                diaSemana =  getResources().getString(R.string.texto_diasemanaTerca);
                break;

            case Calendar.WEDNESDAY:
                diaSemana =  getResources().getString(R.string.texto_diasemanaQuarta);
                break;

            case Calendar.THURSDAY:
                diaSemana =  getResources().getString(R.string.texto_diasemanaQuinta);
                break;

            case Calendar.FRIDAY:
                diaSemana =  getResources().getString(R.string.texto_diasemanaSexta);
                break;

            case Calendar.SATURDAY:
                diaSemana =  getResources().getString(R.string.texto_diasemanaSabado);
                break;
        }
        // Returns the field rather than a local, so the value also stays in the field after the
        // call.
        return diaSemana;
    }


    /**
     * Its body is empty, so the call from onCreateView registers nothing and the button field is
     * not assigned anywhere in this class.
     */
    public void addListenerOnButton() {
    } // addListenerOnButton

} // Fragment Questionario
