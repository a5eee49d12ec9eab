package analytics.bridge;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.measurement.internal.zzhf;
import com.google.android.gms.measurement.internal.zzhg;
import com.google.android.gms.measurement.internal.zzil;

import java.util.List;
import java.util.Map;

/**
 * Adapter from zzil to a zzef. Each method passes its arguments straight to the delegate and
 * returns the result unchanged, with no checks, caching or state of its own.
 */
public final class MeasurementBridge implements zzil {
    public final zzef delegate;

    @Override
    public final int zza(String str) {
        return this.delegate.zza(str);
    }

    @Override
    public final long zzb() {
        return this.delegate.zzb();
    }

    @Override
    @Nullable
    public final Object zzg(int i) {
        // Interface and delegate names do not match, e.g. zzg calls zzi and zzx calls zzP, so
        // check each pairing when editing.
        return this.delegate.zzi(i);
    }

    @Override
    @Nullable
    public final String zzh() {
        return this.delegate.zzm();
    }

    @Override
    @Nullable
    public final String zzi() {
        return this.delegate.zzn();
    }

    @Override
    @Nullable
    public final String zzj() {
        return this.delegate.zzo();
    }

    @Override
    @Nullable
    public final String zzk() {
        return this.delegate.zzp();
    }

    @Override
    public final List zzm(@Nullable String str, @Nullable String str2) {
        return this.delegate.zzq(str, str2);
    }

    @Override
    public final Map zzo(@Nullable String str, @Nullable String str2, boolean z) {
        return this.delegate.zzr(str, str2, z);
    }

    @Override
    public final void zzp(String str) {
        this.delegate.zzv(str);
    }

    @Override
    public final void zzq(String str, @Nullable String str2, @Nullable Bundle bundle) {
        this.delegate.zzw(str, str2, bundle);
    }

    @Override
    public final void zzr(String str) {
        this.delegate.zzx(str);
    }

    @Override
    public final void zzs(String str, String str2, Bundle bundle) {
        this.delegate.zzz(str, str2, bundle);
    }

    @Override
    public final void zzt(String str, String str2, Bundle bundle, long j) {
        this.delegate.zzA(str, str2, bundle, j);
    }

    @Override
    public final void zzu(zzhg zzhg) {
        this.delegate.zzC(zzhg);
    }

    @Override
    public final void zzv(Bundle bundle) {
        this.delegate.zzE(bundle);
    }

    @Override
    public final void zzw(zzhf zzhf) {
        this.delegate.zzK(zzhf);
    }

    @Override
    public final void zzx(zzhg zzhg) {
        this.delegate.zzP(zzhg);
    }

    public MeasurementBridge(zzef zzef) {
        // Stored as given; a null delegate is not rejected and fails on the first call.
        this.delegate = zzef;
    }
}
