package features

/** The device's encryption of stored ticket data (the ticket details screen holds it, calling nothing yet). */
interface Encryptor

/** Whether the device can read smartcards over NFC (held by the ticket details screen, calling nothing yet). */
interface NfcFeatureProvider

/** The journey upgrades feature (held by the ticket details screen, calling nothing yet). */
interface JourneyUpgrades
