package com.r.h.hr.heartrate

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.Room
import app.health.CreateBgTableMigration
import app.health.CreateBpTableMigration
import app.health.HealthDataRegistry
import com.r.h.hr.heartrate.room.RecordDB
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import repository.HealthRepository

class HApplication : Application() {
    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** True while no screen of the app is started. */
    var inBackground = false

    /** Set when an ad closes while the app is in the background; a screen opened from a notification clears it. */
    var idle = false

    fun markIdle() {
        idle = false
    }

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        val mmkv = MMKV.defaultMMKV()
        if (mmkv.decodeLong("install_time") == 0L) mmkv.encode("install_time", System.currentTimeMillis())
        HealthDataRegistry._repository = HealthRepository(
            Room.databaseBuilder(this, RecordDB::class.java, "heart_rate.db")
                .addMigrations(CreateBpTableMigration(), CreateBgTableMigration())
                .build()
        )
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                inBackground = false
            }

            override fun onStop(owner: LifecycleOwner) {
                inBackground = true
            }
        })
    }
}
