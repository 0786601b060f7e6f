package analytics.checkout
