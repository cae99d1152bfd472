// LoginActivity's view model: the phone sign-in view model under its short name.
package com.welsalia.phonelogin

typealias b_2 = PhoneLoginViewModel
