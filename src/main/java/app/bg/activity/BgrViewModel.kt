/*
 * Adds nothing beyond what AdLoadingViewModel already provides; holds no own state.
 */
package app.bg.activity

import ads.AdLoadingViewModel

class BgrViewModel : AdLoadingViewModel()
