/*
 * Reads all bpDao records and posts them to mutableRecords; postValue allows a background caller.
 */
package app.ui.fragment

import app.health.HealthDataRegistry

class BpLoadRecordJob(
    private val viewModel: BpRecordViewModel
) {
    suspend operator fun invoke() {
        val db = HealthDataRegistry.repository.bpDao
        viewModel.mutableRecords.postValue(db.getAll())
    }
}
