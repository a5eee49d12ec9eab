/*
 * Concrete AdLoadingViewModel subclass that adds no members or overrides.
 */
package app.startup

import ads.AdLoadingViewModel

class DefaultAdLoadingViewModel : AdLoadingViewModel()
