/*
 * Result screen view model; all of its behavior comes from the ad loading base class.
 */
package app.heartrate.hrm

import ads.AdLoadingViewModel

class HrmResultViewModel : AdLoadingViewModel()
