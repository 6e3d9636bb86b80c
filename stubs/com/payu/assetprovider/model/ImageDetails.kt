// Stand-in for the PayU asset library's ImageDetails (com.payu.assetprovider.model), which the
// served payu-asset-library-android 1.6.3 lacks: the image an asset request is for.
package com.payu.assetprovider.model

class ImageDetails(val imageUrl: String)
