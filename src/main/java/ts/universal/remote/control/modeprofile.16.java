package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Mode profile class. Its one check, _isvalid, reads sixteen parts, part0 through part15, and uses
 * nothing else.
 */
public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;

/**
 * Returns true if at least one of the sixteen parts reports enabled, visible or ready. Parts are
 * checked in order from part0 to part15, and the first match ends the search, so later parts are
 * never queried once an earlier one passes. For example, if only part3 is ready, part0 to part2
 * are each asked all three questions, part3 returns true, and part4 to part15 are never touched.
 */
public boolean _isvalid() throws Exception{
        // The || operator short-circuits, so isVisible and isReady run only when the calls before
        // them in the same condition return false.
        if (part0.isEnabled() || part0.isVisible() || part0.isReady()) {
            return true;
        } else {
            if (part1.isEnabled() || part1.isVisible() || part1.isReady()) {
                return true;
            } else {
                if (part2.isEnabled() || part2.isVisible() || part2.isReady()) {
                    return true;
                } else {
                    if (part3.isEnabled() || part3.isVisible() || part3.isReady()) {
                        return true;
                    } else {
                        if (part4.isEnabled() || part4.isVisible() || part4.isReady()) {
                            return true;
                        } else {
                            if (part5.isEnabled() || part5.isVisible() || part5.isReady()) {
                                return true;
                            } else {
                                if (part6.isEnabled() || part6.isVisible() || part6.isReady()) {
                                    return true;
                                } else {
                                    if (part7.isEnabled() || part7.isVisible() || part7.isReady()) {
                                        return true;
                                    } else {
                                        if (part8.isEnabled() || part8.isVisible() || part8.isReady()) {
                                            return true;
                                        } else {
                                            if (part9.isEnabled() || part9.isVisible() || part9.isReady()) {
                                                return true;
                                            } else {
                                                if (part10.isEnabled() || part10.isVisible() || part10.isReady()) {
                                                    return true;
                                                } else {
                                                    if (part11.isEnabled() || part11.isVisible() || part11.isReady()) {
                                                        return true;
                                                    } else {
                                                        if (part12.isEnabled() || part12.isVisible() || part12.isReady()) {
                                                            return true;
                                                        } else {
                                                            if (part13.isEnabled() || part13.isVisible() || part13.isReady()) {
                                                                return true;
                                                            } else {
                                                                if (part14.isEnabled() || part14.isVisible() || part14.isReady()) {
                                                                    return true;
                                                                } else {
                                                                    if (part15.isEnabled() || part15.isVisible() || part15.isReady()) {
                                                                        return true;
                                                                    } else {
                                                                        // Reached only when all sixteen parts failed all
                                                                        // three checks.
                                                                        return false;
                                                                    }
                                                                }

                                                            }
                                                        }

                                                    }

                                                }

                                            }

                                        }

                                    }

                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
