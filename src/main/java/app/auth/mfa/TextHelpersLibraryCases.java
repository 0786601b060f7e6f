// Cases of the R8-merged TextHelpers that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import com.google.android.gms.internal.measurement.g4_2;
import com.google.android.gms.internal.measurement.k4_2;
import com.google.android.gms.internal.measurement.k5_2;
import com.google.android.gms.internal.measurement.n5_2;
import com.google.android.gms.internal.measurement.V4_2;
import com.google.android.gms.internal.measurement.W4_2;

            case 2:
                return ((k4_2) g4_2.d.get()).u0();
            case 3:
                return (int) ((k4_2) g4_2.d.get()).d();
            case 4:
                return ((n5_2) k5_2.d.get()).zza();
            case 5:
                return ((V4_2) W4_2.d.get()).zzb();
