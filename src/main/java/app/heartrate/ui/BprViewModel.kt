/*
 * Screen view model that adds nothing to the ad-loading base class.
 */
package app.heartrate.ui

import ads.AdLoadingViewModel

class BprViewModel : AdLoadingViewModel()
