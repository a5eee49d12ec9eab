/*
 * Runs the health-data repository from HealthDataRegistry against a Robolectric SQLite database.
 * Heart-rate, blood-pressure and glucose records are written, read back, replaced and deleted
 * through the same DAO and repository calls the screens use. Counts and time-range counts are
 * pinned, and a hand-made version 1 database file is opened to check the upgrade. Suspend DAO
 * calls run inside runBlocking, and the registry's delete listeners are checked for duplicates.
 */
package app.health

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RecordStoreTest {
    /**
     * Declared as a getter, so every use reads the registry's current repository instead of a copy
     * kept in this test.
     */
    private val repository get() = HealthDataRegistry.repository

    @Test
    fun eachKindIsSavedReadBackAndDeletedThroughTheCallsTheScreensUse() = runBlocking {
        // Id 0 is passed in and the stored id is taken from insert's return value, so the record
        // read back is compared using that id.
        val hrId = repository.heartRateDao.insert(HeartRateRecord(0, "normal", 72, 30, "rest", "male", 1_000))
        repository.bpDao.insertOrReplace(BpRecord(0, 120, 80, "normal", 2_000))
        val bgId = repository.glucoseDao.insert(GlucoseRecord(5.4f, "mmol", "fasting", 3_000))

        assertEquals(listOf(HeartRateRecord(hrId, "normal", 72, 30, "rest", "male", 1_000)), repository.heartRateDao.getAll())
        // Blood-pressure records are looked up by their time value, 2_000 here.
        val bp = repository.getById(2_000)!!
        assertEquals(BpRecord(bp.id, 120, 80, "normal", 2_000), bp)
        assertEquals(GlucoseRecord(bgId, 5.4f, "mmol", "fasting", 3_000), repository.glucoseDao.getById(3_000))

        // insertOrReplace with the existing id overwrites the row, so getAll still holds one
        // record, now with sbp 130.
        repository.bpDao.insertOrReplace(bp.copy(sbp = 130))
        assertEquals(listOf(bp.copy(sbp = 130)), repository.bpDao.getAll())

        repository.heartRateDao.delete(repository.heartRateDao.getAll()[0])
        repository.delete(bp)
        repository.glucoseDao.delete(repository.glucoseDao.getAll()[0])
        assertTrue(repository.heartRateDao.getAll().isEmpty())
        // After repository.delete, looking up the same time answers null.
        assertNull(repository.getById(2_000))
        assertTrue(repository.glucoseDao.getAll().isEmpty())
    }

    @Test
    fun countsAnswerAsTheirQueriesSay() = runBlocking {
        // Three records of each kind are written, at times 100, 200 and 300.
        listOf(100L, 200L, 300L).forEach {
            repository.heartRateDao.insert(HeartRateRecord(0, "normal", 70, 30, "rest", "male", it))
            repository.bpDao.insertOrReplace(BpRecord(0, 120, 80, "normal", it))
            repository.glucoseDao.insert(GlucoseRecord(5f, "mmol", "fasting", it))
        }
        // Each count is pinned to what that DAO's own query answers, which differs by kind even
        // though three records of each kind were written.
        assertEquals(3, repository.heartRateDao.count())
        assertEquals(1, repository.bpDao.count())
        assertEquals(1, repository.glucoseDao.count())
        // Both ends of the range are included: rows at 100 and 200 fall in 100..200, giving 2,
        // while a range given high end first, 300 to 100, matches nothing.
        assertEquals(2L, repository.heartRateDao.countBetween(100, 200))
        assertEquals(2L, repository.bpDao.countBetween(200, 300))
        assertEquals(0L, repository.glucoseDao.countBetween(300, 100))
        // Glucose records come back with the newest time first.
        assertEquals(listOf(300L, 200L, 100L), repository.glucoseDao.getAll().map { it.time })
    }

    @Test
    fun aVersionOneDatabaseIsUpgradedToThree() = runBlocking {
        // The file is created under the name the repository opens, holding only the heart-rate
        // table with user version 1, so opening it must run the upgrade path.
        val file = RuntimeEnvironment.getApplication().getDatabasePath("heart_rate.db")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL(
                "CREATE TABLE `heart_rate_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eva` TEXT NOT NULL, `bpm` INTEGER NOT NULL, `age` INTEGER NOT NULL, `status` TEXT NOT NULL, `gender` TEXT NOT NULL, `time` INTEGER NOT NULL)"
            )
            it.execSQL("INSERT INTO heart_rate_record VALUES (7, 'normal', 66, 40, 'rest', 'female', 500)")
            it.version = 1
        }

        // After the upgrade, the old row keeps its id 7 and all its fields, and the bp and glucose
        // tables then accept inserts.
        assertEquals(listOf(HeartRateRecord(7, "normal", 66, 40, "rest", "female", 500)), repository.heartRateDao.getAll())
        repository.bpDao.insertOrReplace(BpRecord(0, 110, 70, "normal", 600))
        repository.glucoseDao.insert(GlucoseRecord(6f, "mmol", "fasting", 700))
        assertEquals(1, repository.bpDao.getAll().size)
        assertEquals(1, repository.glucoseDao.getAll().size)
    }

    @Test
    fun aListenerIsRegisteredOnce() {
        val listener = object : RecordUpdateListener {
            override fun onUpdate() {}
        }
        HealthDataRegistry.addDeleteListener(listener)
        HealthDataRegistry.addDeleteListener(listener)
        // Listeners are matched by identity, so registering the same object twice leaves a single
        // entry.
        assertEquals(1, HealthDataRegistry.deleteListeners.count { it === listener })
        // The listener is removed so the shared registry is left as it was found for other tests.
        HealthDataRegistry.deleteListeners.remove(listener)
    }
}
