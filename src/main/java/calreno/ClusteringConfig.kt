package calreno

/**
 * Clustering settings of the search results map, handed from the results map controller to its
 * cluster manager and the marker cluster algorithm.
 */
class ClusteringConfig
