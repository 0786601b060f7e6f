// Stand-in for the support SDK's core identity type (no registry serves that library). Only what the app's code uses.
package zendesk.core;

public interface Identity {
}
