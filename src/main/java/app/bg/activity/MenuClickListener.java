/*
 * Routes clicks by kind to one of three places, and each branch casts the target to the type its
 * kind expects. The result screen goes back to BgrActivity with the record and closes itself,
 * PmActivity runs its own action with a PmCallback, and GuideFragment opens SetActivity through
 * its host activity.
 */
package app.bg.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.r.h.hr.heartrate.activity.bg.BgrActivity;
import com.r.h.hr.heartrate.activity.bg.BgrResultActivity;
import com.r.h.hr.heartrate.activity.p.PmActivity;
import com.r.h.hr.heartrate.activity.s.SetActivity;

import app.ui.fragment.GuideFragment;
import app.health.GlucoseRecord;
import com.r.h.hr.heartrate.activity.p.PmCallback;

// kind 0: reopens the record in BgrActivity for editing and finishes;
// kind 1: starts the PmActivity action; otherwise opens SetActivity.
public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        if (kind==0) {
            BgrResultActivity activity = (BgrResultActivity) this.target;
            Intent intent = new Intent(activity, BgrActivity.class);
            Bundle bundle = new Bundle();
            GlucoseRecord record = activity.bgRecord;
            if (record != null) {
                // The record is rebuilt through copy from its own id, glucose, unit, status and
                // time and stored under record_info; with no record the extras lack that key.
                bundle.putSerializable("record_info", record.copy(record.id, record.glucose, record.unit, record.status, record.time));
            }
            intent.putExtras(bundle);
            activity.startActivity(intent);
            // Finishing takes the result screen off the back stack, so going back from the editor
            // does not land here.
            activity.finish();
        } else if (kind==1) {
            PmActivity activity = (PmActivity) this.target;
            activity.startAction(new PmCallback(activity));
        } else {
            Fragment fragment = (GuideFragment) this.target;
            Context activity = fragment.getActivity();
            // getActivity is null while the fragment is detached, and then the click does nothing.
            if (activity != null) {
                activity.startActivity(new Intent(activity, SetActivity.class));
            }
        }
    }

    public MenuClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
