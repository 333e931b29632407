package ro.callevo.dex.core.extensions
