// The starter PhoneLoginLauncher and MainActivity use: the same thing as navigation.ActivityRouter.
package y

typealias c = navigation.ActivityRouter
