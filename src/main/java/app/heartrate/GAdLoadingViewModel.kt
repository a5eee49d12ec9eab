/*
 * Subclass of AdLoadingViewModel that adds nothing of its own.
 */
package app.heartrate

import ads.AdLoadingViewModel

class GAdLoadingViewModel: AdLoadingViewModel()
