function features = WaveletExtractionL5(signal)
% FEATURES = WaveletExtractionL5(SIGNAL) returns the energies (sums of squared coefficients) of the
% sub-bands of a five-level Haar wavelet decomposition of SIGNAL, as the row [A5 D5 D4 D3 D2 D1].
% SIGNAL is a numeric vector, or the name of an ASCII file of samples.
if ischar(signal)
  signal = load(signal)'; % the file's samples in reading order, row by row
end
a = signal(:)';
features = zeros(1, 6);
for level = 1:5
  if mod(numel(a), 2)
    a(end + 1) = a(end);
  end
  features(7 - level) = sum(((a(1:2:end) - a(2:2:end)) / sqrt(2)) .^ 2);
  a = (a(1:2:end) + a(2:2:end)) / sqrt(2);
end
features(1) = sum(a .^ 2);
end
