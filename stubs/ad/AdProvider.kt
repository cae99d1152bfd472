// Stand-in for the ad SDK's provider marker interface (TopOn/GroMore are not served).
package ad

interface AdProvider
